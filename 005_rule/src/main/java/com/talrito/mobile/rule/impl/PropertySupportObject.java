package com.talrito.mobile.rule.impl;

import com.talrito.mobile.core.api.PropertyEditor;
import com.talrito.mobile.core.api.PropertyEditorManager;
import com.talrito.mobile.core.util.StringUtils;
import com.talrito.mobile.rule.api.RuleException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jsoup.nodes.Element;

/**
 * Untyped property map, optionally filled from property elements of an XML config.
 */
public class PropertySupportObject {

    private Map properties;

    public PropertySupportObject() {
        properties = new HashMap();
    }

    /**
     * Retrieves the property with the given key.
     *
     * @param key the key of the property to retrieve.
     */
    public Object getProperty(Object key) {
        return this.properties.get(key);
    }

    /**
     * Sets the given property to the given value.
     *
     * @param key   the key of the property to set.
     * @param value the value of the property to set.
     */
    public void setProperty(Object key, Object value) {
        this.properties.put(key, value);
    }

    public Set getPropertyNames() {
        // Live key view of the map, not a copy.
        return properties.keySet();
    }

    /**
     * Initializes the properties of this object, as specified in the
     * &lt;property&gt; elements of the given DOM Element.
     *
     * @param configXml config element
     * @throws RuleException when a property has a blank name.
     */
    protected void initProperties( Element configXml ) throws RuleException {
        // Matches property elements at any depth below configXml, not only direct children.
        List<Element> properties = configXml.getElementsByTag("property");
        if (properties == null) {
            return;
        }

        for (Element property : properties) {
            if (property == null) {
                continue;
            }
            // all properies are strings UNLESS the type is specified
            String name = property.attr("name");
            String type;
            String value;
            if (StringUtils.isBlank(name)) {
                throw new RuleException("Invalid property specified (" + "property name is BLANK)");
            } else {
                name = StringUtils.trim(name);
            }
            Class ptype = null;
            type = property.attr("type");
            // No type given means the value stays a string.
            if (StringUtils.isBlank(type)) {
                ptype = String.class;
            }
            value = property.attr("value");
            if (!StringUtils.isBlank(value)) {
                value = StringUtils.trim(value);
            }

            if (ptype == null) {
                // A type RuleXMLUtil does not resolve leaves ptype null.
                ptype = RuleXMLUtil.getPropertyType(type);
            }
            // String-typed values are stored here and may be stored again below from the editor
            // result.
            if (ptype == null || ptype == String.class) {
                this.setProperty(name, value);
            }

            PropertyEditor editor = PropertyEditorManager.findEditor(ptype);
            if (editor != null) {
                // The value is converted by the editor for ptype; without one the raw text is
                // kept.
                editor.setAsText(value);
                this.setProperty(name, editor.getValue());
            } else {
                this.setProperty(name, value);
            }
        }
        
    }

}
