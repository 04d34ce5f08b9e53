/*
 * Rule with a lifecycle: configured from an XML element, then given object lists to pre-evaluate
 * and evaluate.
 */
package com.talrito.mobile.rule.api;

import java.util.List;
import java.util.Set;

import org.jsoup.nodes.Element;

public interface ActiveRule extends Rule {
         public void initialize(Element configXml) throws RuleException;

         public Set getPropertyNames();

         public void preEval(List objects);

         public void evaluate(List objects);
}
