package com.talrito.mobile.rule.api;

/**
 * Registry of rule execution sets keyed by URI, plus a factory for rule instances by name.
 */
public interface IRuleEngineContext {

	/**
	 * Return true if a RuleExecutionSet with the given uri is registered in
	 * the RuleEngine
	 * 
	 * @param uri
	 * @return boolean
	 */
	public boolean hasRuleExecutionSet(String uri);

	/**
	 * Retrieve the RuleExecutionSet for the given uri in the RuleEngine.
	 * 
	 * @param uri
	 * @return RuleExecutionSet
	 */
	public RuleExecutionSet getRuleExecutionSet(String uri);

	/**
	 * Add a RuleExecutionSet to the engine
	 * 
	 * @param uri
	 * @param ruleSet
	 */
	public void addRuleExecutionSet(String uri, RuleExecutionSet ruleSet);

	/**
	 * Remove the RuleExecutionSet from the engine
	 * 
	 * @param bindUri
	 * @return Removed RuleExecutionSet, return null if not exist
	 */
	public RuleExecutionSet removeRuleExecutionSet(String bindUri);

	/**
	 * create Rule instance if it exists in the context
	 * 
	 * @param ruleName
	 * @return Rule
	 */

	public ActiveRule createRuleInstance(String ruleName) throws RuleException;
}
