package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.simpleframework.xml.Element;

/**
 * Mapping class for one config property.
 */
public class ConfigProperty {

    @Element(name = "description", required = false)
    private String description;
    /**
     * Unlike description and value, key is declared without required = false.
     */
    @Element(name = "key")
    private String key;
    @Element(name = "value", required = false)
    private String value;

    /**
     * Gets key of the config property.
     *
     * @return key
     */
    public String getKey() {
        return key;
    }

    /**
     * Gets value of the config property.
     *
     * @return value
     */
    public String getValue() {
        return value;
    }

    /**
     * Gets description of the config property.
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets key of the config property.
     *
     * @param key key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Sets value of the config property.
     *
     * @param value value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Sets description of the config property.
     *
     * @param description description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Lists every public zero-argument get or is method by reflection, so a getter added later
     * appears without changes here.
     */
    @Override
    public String toString() {
        String result = "";
        // getMethods also returns inherited public methods in no guaranteed order, so entry order
        // in the output can vary.
        Method[] methods = getClass().getMethods();
        result += "{";
        for (Method m : methods) {
            // getReturnType is never null, so void methods also pass the first check; the real
            // filter is zero arguments.
            if (m.getReturnType() != null && m.getParameterTypes().length <= 0) {
                if ("getClass".equals(m.getName())) {
                    continue;
                }
                if (m.getName().startsWith("get") || m.getName().startsWith("is")) {
                    // The separator is omitted only while result is still "{", for example
                    // {getKey():"a", getValue():null}.
                    result += String.format("%s%s()", "{".equals(result) ? "" : ", ", m.getName());
                    try {
                        Object o = m.invoke(this);
                        String format = ":%s";
                        // A null result prints unquoted as null, even for String getters.
                        if (o != null) {
                            Class<?> clazz = m.getReturnType();
                            if (String.class == clazz) {
                                format = ":\"%s\"";
                            }
                        }
                        result += String.format(format, o);
                    } catch (RuntimeException re) {
                        // A failing getter is reported inline and the remaining getters are still
                        // printed.
                        result += String.format(": ########## %s occurred ##########", re.getClass().getSimpleName());
                    } catch (IllegalAccessException iae) {
                        result += String.format(": ########## %s occurred ##########", iae.getClass().getSimpleName());
                    } catch (InvocationTargetException ite) {
                        result += String.format(": ########## %s occurred ##########", ite.getClass().getSimpleName());
                    }
                }
            }
        }
        result += "}";
        return result;
    }
}
