/*
 * A rule that removes from the session objects each Order whose quantity is below the set's int
 * property minQuantity. With a minimum of 2, an order of 1 item is dropped and an order of 5
 * stays.
 */
package com.talrito.mobile.rule.example;

import com.talrito.mobile.rule.impl.AbstractActiveRule;
import com.talrito.mobile.rule.impl.RuleHelper;

import java.util.List;

/**
 * Drops the orders of fewer items than the int property "minQuantity".
 */
public class MinimumQuantityRule extends AbstractActiveRule {

	@Override
	public void evaluate(List objects) {
		int minQuantity = (Integer) getProperty("minQuantity");
		List orders = RuleHelper.getObjects(objects, Order.class);
		if (orders == null) {
			return;
		}
		for (Object order : orders) {
			if (((Order) order).quantity < minQuantity) {
				objects.remove(order);
			}
		}
	}
}
