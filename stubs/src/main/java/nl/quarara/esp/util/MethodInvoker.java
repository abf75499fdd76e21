/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * Reflection helpers: getters and setters by property name, and (nested) bean properties read with
 * java.beans introspection.
 */
package nl.quarara.esp.util;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodInvoker {

    /** Calls get<Property>() of the bean. */
    public static Object invokeGetter(Object bean, String property) throws Exception {
        return call(bean.getClass().getMethod("get" + capitalize(property)), bean, new Object[0]);
    }

    /** Calls set<Property>(value) of the bean: the one-argument setter that takes the value. */
    public static void invokeSetter(Object bean, String property, Object value) throws Exception {
        String name = "set" + capitalize(property);
        Method[] methods = bean.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (m.getName().equals(name) && m.getParameterTypes().length == 1
                    && (value == null || m.getParameterTypes()[0].isInstance(value))) {
                call(m, bean, new Object[] { value });
                return;
            }
        }
        throw new NoSuchMethodException(bean.getClass().getName() + "." + name);
    }

    /**
     * The value of a bean property; a path such as "spooledFileInfo.outQueue" reads nested properties
     * (a null on the way answers null). Property names match case-insensitively when no exact match exists.
     */
    public static Object getProperty(Object bean, String path) throws Exception {
        Object value = bean;
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length && value != null; i++) {
            value = call(readMethod(value.getClass(), names[i]), value, new Object[0]);
        }
        return value;
    }

    private static Method readMethod(Class type, String property) throws Exception {
        BeanInfo info = Introspector.getBeanInfo(type);
        PropertyDescriptor[] descriptors = info.getPropertyDescriptors();
        Method found = null;
        for (int i = 0; i < descriptors.length; i++) {
            Method read = descriptors[i].getReadMethod();
            if (read == null) {
                continue;
            }
            if (descriptors[i].getName().equals(property)) {
                return read;
            }
            if (found == null && descriptors[i].getName().equalsIgnoreCase(property)) {
                found = read;
            }
        }
        if (found == null) {
            throw new NoSuchMethodException(type.getName() + " has no property " + property);
        }
        return found;
    }

    private static Object call(Method method, Object target, Object[] args) throws Exception {
        if (!java.lang.reflect.Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
            method.setAccessible(true);
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception) {
                throw (Exception) e.getCause();
            }
            throw e;
        }
    }

    private static String capitalize(String property) {
        return Character.toUpperCase(property.charAt(0)) + property.substring(1);
    }
}
