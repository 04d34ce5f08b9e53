/*
 * Runs every rule of a rule set, in getRules order, over one shared object list and returns what
 * the list holds afterwards, optionally filtered. A context object is appended to the list so
 * rules can call doPreEval, which runs preEval on the rule now being evaluated and on every later
 * one.
 */
package com.talrito.mobile.rule.impl;

import com.talrito.mobile.rule.api.ActiveRule;
import com.talrito.mobile.rule.api.IRuleSessionContext;
import com.talrito.mobile.rule.api.ObjectFilter;
import com.talrito.mobile.rule.api.RuleException;
import com.talrito.mobile.rule.api.RuleExecutionSet;
import com.talrito.mobile.rule.api.RuleExecutionSetMetadata;
import com.talrito.mobile.rule.api.RuleRuntime;
import com.talrito.mobile.rule.api.StatelessRuleSession;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActiveStatelessRuleSession implements StatelessRuleSession {
		private final RuleExecutionSet ruleset;
		private final String bindUri;
		/**
		 * A one-element array per thread, so the context reads the live index that executeRules
		 * advances, even when several threads use one session.
		 */
		private ThreadLocal<int[]> threadLocalIdx = new ThreadLocal<int[]>();
		private IRuleSessionContext context = new IRuleSessionContext() {
					@Override
					public void doPreEval(List<?> data) {
						//hide the iteration step, so we can not move back or move front, just move forward
							List<ActiveRule> rules = ruleset.getRules();
							int size = rules.size();
							// Starting at the current index means rules that were already
							// evaluated are not pre-evaluated again.
							for (int i = ActiveStatelessRuleSession.this.threadLocalIdx.get()[0]; i < size; i++) {
								rules.get(i).preEval(data);
							}

					}
				};

		public ActiveStatelessRuleSession(RuleExecutionSet ruleset, String uri) {
				if (ruleset == null || uri == null)
						throw new IllegalArgumentException();
				this.ruleset = ruleset;
				this.bindUri = uri;
		}

		@SuppressWarnings("unchecked")
		@Override
		public List executeRules(List objects) throws RuleException {
				return this.executeRules(objects, null);
		}

		@SuppressWarnings("unchecked")
		@Override
		public List executeRules(List objects, ObjectFilter filter) throws RuleException {
				// The caller's list is modified: the context is added to it and stays there after
				// return; only the returned copy has it removed.
				objects.add(context);
				List<ActiveRule> rules = ruleset.getRules();
				int size = rules.size();
				int []idx = {0};
				this.threadLocalIdx.set(idx);
				while(idx[0] < size){
						rules.get(idx[0]).evaluate(objects);
						idx[0]++;
				}
				LinkedList list = new LinkedList();
				if (filter != null) {
						Iterator itr = objects.iterator();
						while (itr.hasNext()) {
								Object obj = filter.filter(itr.next());
								if (obj != null) {
										list.add(obj);
								}
						}
				} else {
						list.addAll(objects);
				}
				// LinkedList.remove drops only the first equal element, normally the context added
				// above, unless the filter replaced or dropped it.
				list.remove(context);
				return list;
		}

		@Override
		public RuleExecutionSetMetadata getRuleExecutionSetMetadata() throws RuleException {
				RuleExecutionSetMetaDataImpl info = new RuleExecutionSetMetaDataImpl();
				info.setName(this.ruleset.getName());
				info.setDescription(this.ruleset.getDescription());
				info.setUri(this.bindUri);
				return info;
		}

		@Override
		public void release() throws RuleException {
		}

		@Override
		public int getType() throws RuleException {
				return RuleRuntime.STATELESS_SESSION_TYPE;
		}

}
