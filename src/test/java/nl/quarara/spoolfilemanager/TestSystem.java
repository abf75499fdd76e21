package nl.quarara.spoolfilemanager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.spoolfilemanager.db.ApplicationDBManager;

/**
 * A stand-in IBM i system "localhost" of a test in its temporary folder: the sample system's user profiles,
 * its own H2 database converted by ApplicationDBManager, the settings, and GreenMail as the mail server.
 */
public class TestSystem {

    public final File root;
    public final GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());

    public TestSystem(File temporaryFolder) throws Exception {
        root = temporaryFolder;
        File system = new File(root, "localhost");
        system.mkdirs();
        Files.copy(new File("stubs/systems/localhost/users.txt").toPath(), new File(system, "users.txt").toPath());
        System.setProperty("sfm.systems", root.getAbsolutePath());
        DBData dbd = DBData.getDefaultDBData(Constants.APPLICATION);
        ((DBConnectionPool) DBPersistenceManager.getConnectionProvider(dbd)).disconnectAll();
        Constants.clearProperties();
        greenMail.start();
        new ApplicationDBManager().convert(dbd);
        setProperties("folder", "/sfm", "mailserver", "127.0.0.1", "mailport", "" + greenMail.getSmtp().getPort());
    }

    /** Saves settings (name, value, name, value, ...) in the ApplicationSetting table. */
    public void setProperties(String... namesAndValues) throws Exception {
        Hashtable<String, String> properties = new Hashtable<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            properties.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        Constants.clearProperties();
        Hashtable all = new Hashtable(Constants.getProperties());
        all.putAll(properties);
        Constants.setProperties(all);
    }

    /** A file of the system's IFS. */
    public File ifs(String path) {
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
        String base = jobName + "-" + user + "-" + jobNumber + "-" + name + "-" + number;
        if (attributes != null) {
            Files.write(new File(folder, base + ".properties").toPath(), attributes.getBytes(StandardCharsets.UTF_8));
        }
        File file = new File(folder, base + ".txt");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    public void stop() {
        greenMail.stop();
    }
}
