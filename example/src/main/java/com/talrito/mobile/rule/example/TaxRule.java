package com.talrito.mobile.rule.example;

import com.talrito.mobile.rule.impl.AbstractActiveRule;
import com.talrito.mobile.rule.impl.RuleHelper;

import java.util.List;

/**
 * Sets each order's total: quantity times unit price, plus the double property "rate" as tax.
 */
public class TaxRule extends AbstractActiveRule {

	@Override
	public void evaluate(List objects) {
		// The property must be typed double; an int-typed value fails this cast.
		double rate = (Double) getProperty("rate");
		List orders = RuleHelper.getObjects(objects, Order.class);
		if (orders == null) {
			return;
		}
		for (Object object : orders) {
			Order order = (Order) object;
			// For example, 5 x 2.50 at rate 0.1 gives 12.50 x 1.1 = 13.75.
			order.total = order.quantity * order.unitPrice * (1 + rate);
		}
	}
}
