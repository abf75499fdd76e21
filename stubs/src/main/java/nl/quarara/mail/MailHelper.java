/*
 * Stand-in for the maker's mail library (nl.quarara.mail.MailHelper), which is not published.
 * Sends HTML mails with attachments through an SMTP server; the sending itself is done by
 * nl.quarara.util.MailHelper on javax.mail.
 */
package nl.quarara.mail;

public class MailHelper {
    private String smtpHost;
    private int smtpPort;

    /**
     * @throws Exception when the host is missing or the port is not a number
     */
    public MailHelper(String smtpHost, String smtpPort) throws Exception {
        if (smtpHost == null || smtpHost.trim().length() == 0) {
            throw new Exception("missing mailserver");
        }
        this.smtpHost = smtpHost.trim();
        this.smtpPort = Integer.parseInt(smtpPort.trim());
    }

    /**
     * Sends one mail; to and cc may hold several comma-separated addresses, cc may be null or empty.
     */
    public void sendMail(String from, String to, String cc, String subject, String htmlBody, Attachment[] attachments) throws Exception {
        nl.quarara.util.MailHelper.send(smtpHost, smtpPort, to, cc, from, null, subject, htmlBody, attachments, false);
    }
}
