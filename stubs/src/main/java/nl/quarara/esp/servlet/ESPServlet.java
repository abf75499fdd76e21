/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The host: one servlet for the whole application. Init parameters: "loginAdapter" and "mainAdapter"
 * (adapter class names) and "textBundle" (the text bundle base name, as Application.getTextCodePaths()).
 *
 * Per HTTP session it keeps an ESPSession; its locale is the language of the request's locale (nl for
 * nl-NL). A new session, and any GET without action, page or answer while logon is not completed, starts
 * at the login adapter's main on a fresh screen, as a page load does (the query string reaches it through
 * HttpDataObject.getRequest()); until logon completes only the login adapter is served. Otherwise a
 * request works on the current screen:
 *   - every other parameter fills the input fields of that name (Screen: explicit name, else label key,
 *     else field<n>); uploaded file parts go to the FileSelectionFields of their part name;
 *   - select=n (repeatable) ticks table rows by number (1-based over the screen's tables);
 *   - answer=true|false answers the dialog on screen; action=<label> runs the visible action with that
 *     label (with exactly one select=n and a row action of that label, the row's context action);
 *     page=<adapter class>[&method=<name>] calls an adapter method ("show" by default).
 * The answer is the screen as text/plain (TextRenderer), or a BinaryObject's bytes with its content type
 * (and, for openSaveAsDialog, Content-Disposition: attachment with the file name).
 */
package nl.quarara.esp.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.Part;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.renderer.TextRenderer;
import nl.quarara.esp.session.ESPSession;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.TableRow;

@MultipartConfig
public class ESPServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;
    private static final String SESSION_KEY = ESPSession.class.getName();

    private String loginAdapter;
    private String mainAdapter;

    @Override
    public void init() throws ServletException {
        loginAdapter = getInitParameter("loginAdapter");
        mainAdapter = getInitParameter("mainAdapter");
        ESPTranslationContext.setTextBundle(getInitParameter("textBundle"));
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        request.setCharacterEncoding("UTF-8");
        HttpSession httpSession = request.getSession(true);
        ESPSession session;
        boolean fresh;
        synchronized (httpSession) {
            session = (ESPSession) httpSession.getAttribute(SESSION_KEY);
            fresh = session == null;
            if (fresh) {
                session = new ESPSession();
                session.setLoginAdapterClass(loginAdapter);
                session.setMainAdapterClass(mainAdapter);
                session.setLocale(new Locale(request.getLocale().getLanguage()));
                httpSession.setAttribute(SESSION_KEY, session);
            }
        }
        synchronized (session) {
            try {
                DataObject answer = handle(request, new HttpDataObject(request, session), fresh);
                write(answer, response);
            } finally {
                ESPSessionContext.setDataObject(null);
            }
        }
    }

    private DataObject handle(HttpServletRequest request, HttpDataObject dataObject, boolean fresh) throws IOException, ServletException {
        String action = request.getParameter("action");
        String page = request.getParameter("page");
        String answer = request.getParameter("answer");
        if (fresh || (!dataObject.getSession().isLogonCompleted() && "GET".equals(request.getMethod()) && action == null
                && page == null && answer == null)) {
            dataObject.getScreen().clear();
            return dataObject.callMethod(loginAdapter, "main");
        }
        Map<String, String> inputs = new LinkedHashMap<String, String>();
        Enumeration<String> names = request.getParameterNames();
        while (names.hasMoreElements()) {
            String name = names.nextElement();
            if (!name.equals("action") && !name.equals("page") && !name.equals("method") && !name.equals("answer")
                    && !name.equals("select")) {
                inputs.put(name, request.getParameter(name));
            }
        }
        dataObject.setInputs(inputs);
        if (request.getContentType() != null && request.getContentType().toLowerCase().startsWith("multipart/form-data")) {
            for (Part part : request.getParts()) {
                if (part.getSubmittedFileName() != null) {
                    dataObject.setFile(part.getName(), part.getSubmittedFileName(), read(part.getInputStream()));
                }
            }
        }
        List<Integer> selected = new ArrayList<Integer>();
        String[] selects = request.getParameterValues("select");
        for (int i = 0; selects != null && i < selects.length; i++) {
            try {
                selected.add(Integer.valueOf(selects[i].trim()));
            } catch (NumberFormatException e) {
                // not a row number
            }
        }
        if (selects != null) {
            int[] numbers = new int[selected.size()];
            for (int i = 0; i < numbers.length; i++) {
                numbers[i] = selected.get(i);
            }
            dataObject.selectRows(numbers);
        }
        if (answer != null) {
            return dataObject.answerDialog(answer);
        }
        if (action != null) {
            if (selected.size() == 1 && isRowAction(dataObject, selected.get(0), action)) {
                return dataObject.runRowAction(selected.get(0), action);
            }
            return dataObject.runAction(action);
        }
        if (page != null) {
            return dataObject.callMethod(page, request.getParameter("method"));
        }
        return dataObject;
    }

    private static boolean isRowAction(DataObject dataObject, int number, String label) {
        List<TableRow> rows = dataObject.getScreen().getRows();
        if (number < 1 || number > rows.size()) {
            return false;
        }
        for (ContextAction rowAction : rows.get(number - 1).getActions()) {
            if (label.equals(rowAction.getLabel())) {
                return true;
            }
        }
        return false;
    }

    private static void write(DataObject answer, HttpServletResponse response) throws IOException {
        if (answer instanceof BinaryObject) {
            BinaryObject binary = (BinaryObject) answer;
            byte[] content = binary.getContent() == null ? new byte[0] : binary.getContent();
            response.setContentType(binary.getContentType() == null ? "application/octet-stream" : binary.getContentType());
            if (binary.isSaveAsDialog() && binary.getFileName() != null) {
                response.setHeader("Content-Disposition", "attachment; " + fileName(binary.getFileName()));
            }
            response.setContentLength(content.length);
            response.getOutputStream().write(content);
        } else {
            response.setContentType("text/plain; charset=UTF-8");
            response.getWriter().write(TextRenderer.render(answer));
        }
    }

    private static String fileName(String name) throws UnsupportedEncodingException {
        String plain = name.replaceAll("[\"\\\\\r\n]", "_");
        return "filename=\"" + plain + "\"; filename*=UTF-8''" + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
