/*
 * Stand-in for the maker's ESP framework (nl.quarara.esp.reporting.XHTMLMerger), which is not published.
 * Merges a DataSource into an XHTML template.
 */
package nl.quarara.esp.reporting;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Merges a DataSource into an XHTML template. The template syntax:
 * <ul>
 * <li><code>${path}</code> is replaced by the value of path, passed through escapeStringValue
 * (null gives an empty text). A path is a dotted list of names, e.g. <code>${header.headerNaam}</code>:
 * the first name is a loop variable (see below) or else is asked from the DataSource with getValue(name);
 * each following name is read from the object before it: a Map by key, any other object through its
 * bean getter (getX/isX). A null on the way gives null; a name the object does not have is an error.</li>
 * <li><code>&lt;!--repeat item in path--&gt;</code> ... <code>&lt;!--/repeat--&gt;</code> repeats the part
 * between the two comments for each element of path (a Collection, other Iterable or array; null repeats
 * nothing). Inside, <code>${item}</code> is the element and <code>${item.x}</code> reads from it.
 * Repeats may be nested.</li>
 * </ul>
 * Example:
 * <pre>
 * &lt;p&gt;${header.headerNaam}&lt;/p&gt;
 * &lt;table&gt;
 * &lt;!--repeat regel in regels.factuurregels--&gt;&lt;tr&gt;&lt;td&gt;${regel.regelValue1}&lt;/td&gt;&lt;/tr&gt;&lt;!--/repeat--&gt;
 * &lt;/table&gt;
 * </pre>
 */
public class XHTMLMerger {
    private static final String REPEAT_START = "<!--repeat ";
    private static final String REPEAT_END = "<!--/repeat-->";
    private static final String COMMENT_END = "-->";

    public XHTMLMerger() {
    }

    /**
     * Answers the template with its placeholders replaced and its repeats expanded.
     */
    public String process(DataSource dataSource, String template) throws Exception {
        StringBuilder out = new StringBuilder(template.length());
        merge(template, dataSource, new HashMap<String, Object>(), out);
        return out.toString();
    }

    /**
     * Escapes the XML special characters of a merged value.
     */
    protected String escapeStringValue(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
            case '&':
                sb.append("&amp;");
                break;
            case '<':
                sb.append("&lt;");
                break;
            case '>':
                sb.append("&gt;");
                break;
            case '"':
                sb.append("&quot;");
                break;
            case '\'':
                sb.append("&#39;");
                break;
            default:
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private void merge(String text, DataSource dataSource, Map<String, Object> variables, StringBuilder out) throws Exception {
        int pos = 0;
        while (pos < text.length()) {
            int placeholder = text.indexOf("${", pos);
            int repeat = text.indexOf(REPEAT_START, pos);
            if (placeholder < 0 && repeat < 0) {
                out.append(text, pos, text.length());
                return;
            }
            if (repeat >= 0 && (placeholder < 0 || repeat < placeholder)) {
                out.append(text, pos, repeat);
                pos = repeat(text, repeat, dataSource, variables, out);
            } else {
                out.append(text, pos, placeholder);
                int end = text.indexOf('}', placeholder);
                if (end < 0) {
                    throw new Exception("Template: ${ without } at position " + placeholder);
                }
                Object value = resolve(text.substring(placeholder + 2, end).trim(), dataSource, variables);
                if (value != null) {
                    out.append(escapeStringValue(String.valueOf(value)));
                }
                pos = end + 1;
            }
        }
    }

    /** Expands the repeat that starts at start; answers the position after its end comment. */
    private int repeat(String text, int start, DataSource dataSource, Map<String, Object> variables, StringBuilder out) throws Exception {
        int headerEnd = text.indexOf(COMMENT_END, start);
        if (headerEnd < 0) {
            throw new Exception("Template: unclosed comment at position " + start);
        }
        String header = text.substring(start + REPEAT_START.length(), headerEnd).trim();
        String[] words = header.split("\\s+");
        if (words.length != 3 || !words[1].equals("in")) {
            throw new Exception("Template: expected <!--repeat item in path--> but found <!--repeat " + header + "-->");
        }
        int bodyStart = headerEnd + COMMENT_END.length();
        int depth = 1;
        int pos = bodyStart;
        int bodyEnd = -1;
        while (depth > 0) {
            int nextStart = text.indexOf(REPEAT_START, pos);
            int nextEnd = text.indexOf(REPEAT_END, pos);
            if (nextEnd < 0) {
                throw new Exception("Template: <!--repeat " + header + "--> without " + REPEAT_END);
            }
            if (nextStart >= 0 && nextStart < nextEnd) {
                depth++;
                pos = nextStart + REPEAT_START.length();
            } else {
                depth--;
                bodyEnd = nextEnd;
                pos = nextEnd + REPEAT_END.length();
            }
        }
        String body = text.substring(bodyStart, bodyEnd);
        Iterator<?> elements = elements(resolve(words[2], dataSource, variables), words[2]);
        Map<String, Object> inner = new HashMap<String, Object>(variables);
        while (elements.hasNext()) {
            inner.put(words[0], elements.next());
            merge(body, dataSource, inner, out);
        }
        return pos;
    }

    private Iterator<?> elements(Object value, String path) throws Exception {
        List<Object> list = new ArrayList<Object>();
        if (value == null) {
            return list.iterator();
        }
        if (value instanceof Iterable) {
            return ((Iterable<?>) value).iterator();
        }
        if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
            return list.iterator();
        }
        throw new Exception("Template: " + path + " is not a list but a " + value.getClass().getName());
    }

    private Object resolve(String path, DataSource dataSource, Map<String, Object> variables) throws Exception {
        String[] names = path.split("\\.");
        Object value;
        if (variables.containsKey(names[0])) {
            value = variables.get(names[0]);
        } else {
            value = dataSource.getValue(names[0]);
        }
        for (int i = 1; i < names.length && value != null; i++) {
            value = property(value, names[i], path);
        }
        return value;
    }

    private Object property(Object bean, String name, String path) throws Exception {
        if (bean instanceof Map) {
            return ((Map<?, ?>) bean).get(name);
        }
        PropertyDescriptor[] descriptors = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
        for (int i = 0; i < descriptors.length; i++) {
            Method getter = descriptors[i].getReadMethod();
            if (getter != null && descriptors[i].getName().equals(name)) {
                return getter.invoke(bean);
            }
        }
        throw new Exception("Template: " + bean.getClass().getName() + " has no property " + name + " (in ${" + path + "})");
    }
}
