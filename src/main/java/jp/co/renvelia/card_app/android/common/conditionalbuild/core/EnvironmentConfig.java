package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Mapping class for one environment setting.
 */
@Root
public class EnvironmentConfig {

    @Element(name = "description", required = false)
    private String description;
    /**
     * Unlike description, environment is declared without required = false.
     */
    @Element(name = "environment")
    private String environment;
    @ElementList(name = "properties", type = ConfigProperty.class)
    private List<ConfigProperty> properties;

    /**
     * Gets name of the environment.
     *
     * @return environment (name of the environment)
     */
    public String getEnvironment() {
        return environment;
    }

    /**
     * Gets description of the environment.
     *
     * @return description (description of the environment)
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets list of the environment.
     *
     * @return properties (list of the environment)
     */
    public List<ConfigProperty> getProperties() {
        // Returns the field itself, not a copy, so a caller's changes alter this object; the value
        // is null until set.
        return properties;
    }

    /**
     * Sets name of the environment.
     *
     * @param environment (name of the environment) to set
     */
    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    /**
     * Sets description of the environment.
     *
     * @param description (description of the environment) to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets list of the environment.
     *
     * @param properties (list of the environment) to set
     */
    public void setProperties(List<ConfigProperty> properties) {
        this.properties = properties;
    }

    /**
     * Lists every public zero-argument get or is method by reflection, so a getter added later
     * appears without changes here.
     */
    @Override
    public String toString() {
        String result = "";
        // getMethods order is unspecified, so entry order in the output can differ between
        // runtimes.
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
                    // The separator is skipped only while result is still "{", for example
                    // {getEnvironment():"dev", getDescription():null}.
                    result += String.format("%s%s()", "{".equals(result) ? "" : ", ", m.getName());
                    try {
                        Object o = m.invoke(this);
                        String format = ":%s";
                        // A null result prints unquoted, even for String getters.
                        if (o != null) {
                            Class<?> clazz = m.getReturnType();
                            if (String.class == clazz) {
                                format = ":\"%s\"";
                            }
                        }
                        result += String.format(format, o);
                    } catch (RuntimeException re) {
                        // One failing getter is written inline, and the loop continues with the
                        // rest.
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
