package com.talrito.mobile.rule.impl;

import com.talrito.mobile.rule.api.RuleAdministrator;
import com.talrito.mobile.rule.api.RuleRuntime;

/**
 * Source of the runtime and administrator for one engine.
 */
public interface RuleEngine {

    /**
     * Returns the rule runtime object
     * @return
     * @throws ConfigurationException
     */
    public RuleRuntime getRuleRuntime() throws ConfigurationException;
    
    /**
     * Administration view used to register and remove execution sets.
     */
    public RuleAdministrator getRuleAdministrator();
}
