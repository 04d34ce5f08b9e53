/*
 * Example service that reads its rule configuration from an XML file. main starts the service,
 * opens a stateless session on the set orders, runs it over three orders and prints those that
 * remain.
 */
package com.talrito.mobile.rule.example;

import com.talrito.mobile.rule.api.RuleRuntime;
import com.talrito.mobile.rule.api.StatelessRuleSession;
import com.talrito.mobile.rule.impl.AbstractRuleEngineService;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

/**
 * Example: a rule engine service configured from rules.xml, running the set "orders" over a few
 * orders.
 */
public class OrderRuleService extends AbstractRuleEngineService {
	private final File config;

	public OrderRuleService(File config) {
		this.config = config;
	}

	@Override
	protected Element loadRulesetConfig() {
		try {
			// The XML parser keeps the file's own element structure without HTML wrapping. The
			// checked IOException is rethrown unchecked because this override declares none.
			return Jsoup.parse(config, "UTF-8", "", Parser.xmlParser());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void main(String[] args) throws Exception {
		// Without an argument, the default path is resolved against the working directory.
		OrderRuleService service = new OrderRuleService(new File(args.length > 0 ? args[0] : "example/rules.xml"));
		service.startService();
		StatelessRuleSession session = (StatelessRuleSession) service.getRuleRuntime()
				.createRuleSession("orders", null, RuleRuntime.STATELESS_SESSION_TYPE);
		// The list is mutable because rules such as MinimumQuantityRule remove orders from it.
		List orders = new ArrayList(Arrays.asList(new Order("A-1", 5, 2.50), new Order("A-2", 1, 40.00),
				new Order("A-3", 12, 0.75)));
		for (Object order : session.executeRules(orders)) {
			System.out.println(order);
		}
	}
}
