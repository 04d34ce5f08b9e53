package com.talrito.mobile.rule.example;

/**
 * An order line that the example's rules check and price.
 */
public class Order {
	final String id;
	final int quantity;
	final double unitPrice;
	/**
	 * Set by TaxRule; it stays 0.0 until that rule runs.
	 */
	double total;

	public Order(String id, int quantity, double unitPrice) {
		this.id = id;
		this.quantity = quantity;
		this.unitPrice = unitPrice;
	}

	@Override
	public String toString() {
		// For example, "A-1: 5 x 2.50, total with tax 13.75" at rate 0.1.
		return String.format("%s: %d x %.2f, total with tax %.2f", id, quantity, unitPrice, total);
	}
}
