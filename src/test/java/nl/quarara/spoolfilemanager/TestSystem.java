package nl.quarara.spoolfilemanager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.text.PDFTextStripper;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.spoolfilemanager.db.ApplicationDBManager;

/**
 * A stand-in IBM i system "localhost" of a test in its temporary folder: the sample system's user profiles,
 * its own H2 database converted by ApplicationDBManager, the settings, and GreenMail as the mail server; the
 * screens show the texts of the application's bundle, as the ESP servlet does.
 */
public class TestSystem {

    public final File root;
    public final GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());

    public TestSystem(File temporaryFolder) throws Exception {
        root = temporaryFolder;
        File system = new File(root, "localhost");
        system.mkdirs();
        // Files.copy fails when the target exists, so every instance needs a fresh temporary
        // folder.
        Files.copy(new File("stubs/systems/localhost/users.txt").toPath(), new File(system, "users.txt").toPath());
        // The folder "localhost" under root is the system of the test database URL.
        System.setProperty("sfm.systems", root.getAbsolutePath());
        ESPTranslationContext.setTextBundle(new Application().getTextCodePaths());
        DBData dbd = DBData.getDefaultDBData(Constants.APPLICATION);
        ((DBConnectionPool) DBPersistenceManager.getConnectionProvider(dbd)).disconnectAll();
        // Makes the settings be read again, from this database.
        Constants.clearProperties();
        // The SMTP port is chosen when GreenMail starts, so the mailport setting is written after
        // this.
        greenMail.start();
        new ApplicationDBManager().convert(dbd);
        setProperties("folder", "/sfm", "mailserver", "127.0.0.1", "mailport", "" + greenMail.getSmtp().getPort());
    }

    /** Saves settings (name, value, name, value, ...) in the ApplicationSetting table. */
    public void setProperties(String... namesAndValues) throws Exception {
        Hashtable<String, String> properties = new Hashtable<>();
        // Names and values come in pairs; an odd count throws at the last name.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            properties.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        // Reloads the stored settings and merges the new ones over them; a new value replaces an
        // old one of the same name.
        Constants.clearProperties();
        Hashtable all = new Hashtable(Constants.getProperties());
        all.putAll(properties);
        Constants.setProperties(all);
    }

    /** A file of the system's IFS. */
    public File ifs(String path) {
        // The path starts with "/": ifs("/sfm/a.pdf") is root/localhost/ifs/sfm/a.pdf.
        return new File(root, "localhost/ifs" + path);
    }

    /** Writes a file on the IFS, making its folders. */
    public File writeIfs(String path, byte[] content) throws Exception {
        File file = ifs(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    /** Drops a spooled file into an output queue: the host's part of printing. */
    public File dropSpooledFile(String library, String queue, String jobName, String user, String jobNumber, String name, int number, String text, String attributes) throws Exception {
        File folder = new File(root, "localhost/qsys/" + library + ".lib/" + queue + ".outq");
        folder.mkdirs();
        // For example "JOB-USR-123456-QPRINT-1", giving JOB-USR-123456-QPRINT-1.txt and, when
        // attributes are given, .properties.
        String base = jobName + "-" + user + "-" + jobNumber + "-" + name + "-" + number;
        if (attributes != null) {
            Files.write(new File(folder, base + ".properties").toPath(), attributes.getBytes(StandardCharsets.UTF_8));
        }
        File file = new File(folder, base + ".txt");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** A one-page A4 PDF showing text (Helvetica 12 pt) near the top; a blank page when text is null. */
    public static byte[] pdf(String text) throws Exception {
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            if (text != null) {
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 12);
                    // Points from the bottom left; an A4 page is about 842 pt high, so 780 is near
                    // the top.
                    content.newLineAtOffset(50, 780);
                    content.showText(text);
                    content.endText();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    /** The text of a PDF. */
    public static String text(byte[] pdf) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(document);
        }
    }

    /**
     * A GET of session "S1" of a web app whose root is web (its real paths in web, context path ""), with that
     * query string; makes web/WEB-INF/lib, which Constants.setClassPath lists.
     */
    public static HttpServletRequest request(File web, String queryString) {
        return request(session(web), queryString);
    }

    /** Session "S1" of a web app whose root is web, holding its attributes. */
    public static HttpSession session(File web) {
        // Made because Constants.setClassPath lists WEB-INF/lib.
        new File(web, "WEB-INF/lib").mkdirs();
        ClassLoader loader = TestSystem.class.getClassLoader();
        ServletContext context = (ServletContext) Proxy.newProxyInstance(loader, new Class[] { ServletContext.class },
                (proxy, method, args) -> method.getName().equals("getRealPath") ? new File(web, (String) args[0]).getPath() : null);
        Map<Object, Object> attributes = new HashMap<>();
        return (HttpSession) Proxy.newProxyInstance(loader, new Class[] { HttpSession.class }, (proxy, method, args) -> {
            switch (method.getName()) {
            case "getId": return "S1";
            case "getServletContext": return context;
            case "getAttribute": return attributes.get(args[0]);
            case "setAttribute": return attributes.put(args[0], args[1]);
            // Any other call gives null; a method with a primitive return type would throw
            // NullPointerException.
            default: return null;
            }
        });
    }

    /** A GET in that session with that query string (its parameters too). */
    public static HttpServletRequest request(HttpSession session, String queryString) {
        Map<String, String> parameters = new HashMap<>();
        for (String parameter : queryString == null ? new String[0] : queryString.split("&")) {
            // Every parameter needs an "="; values are not URL-decoded, and of a repeated name the
            // last value is kept.
            parameters.put(parameter.substring(0, parameter.indexOf('=')), parameter.substring(parameter.indexOf('=') + 1));
        }
        return (HttpServletRequest) Proxy.newProxyInstance(TestSystem.class.getClassLoader(), new Class[] { HttpServletRequest.class }, (proxy, method, args) -> {
            switch (method.getName()) {
            case "getMethod": return "GET";
            case "getLocale": return Locale.ENGLISH;
            case "getQueryString": return queryString;
            case "getParameter": return parameters.get(args[0]);
            case "getParameterNames": return Collections.enumeration(parameters.keySet());
            case "getContextPath": return "";
            case "getSession": return session;
            default: return null;
            }
        });
    }

    public void stop() {
        greenMail.stop();
    }
}
