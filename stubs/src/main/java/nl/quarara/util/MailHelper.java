/*
 * Stand-in for the maker's util library (nl.quarara.util.MailHelper), which is not published.
 * Sends an HTML mail with attachments through an SMTP server with javax.mail.
 */
package nl.quarara.util;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import nl.quarara.mail.Attachment;

public class MailHelper {

    /**
     * Sends one mail with one attachment (none when attachment is null). to and cc hold comma-separated
     * addresses, cc may be null or empty; urgent marks the mail as high priority. The two Object
     * arguments are not used.
     */
    public static void sendMail(String smtpHost, int smtpPort, String to, String cc, String from, String replyTo,
            String subject, String body, Object unused1, Object unused2, String attachmentName, byte[] attachment,
            String attachmentMimeType, boolean urgent) throws Exception {
        Attachment[] attachments = new Attachment[0];
        if (attachment != null) {
            attachments = new Attachment[] { new Attachment(attachmentName, attachmentMimeType, attachment) };
        }
        send(smtpHost, smtpPort, to, cc, from, replyTo, subject, body, attachments, urgent);
    }

    /**
     * The sending routine shared with nl.quarara.mail.MailHelper. replyTo may be null; attachments may be null.
     */
    public static void send(String smtpHost, int smtpPort, String to, String cc, String from, String replyTo,
            String subject, String htmlBody, Attachment[] attachments, boolean urgent) throws Exception {
        Properties props = new Properties();
        props.put("mail.smtp.host", smtpHost);
        props.put("mail.smtp.port", String.valueOf(smtpPort));
        Session session = Session.getInstance(props);

        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(from));
        if (replyTo != null && replyTo.trim().length() > 0) {
            message.setReplyTo(InternetAddress.parse(replyTo));
        }
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
        if (cc != null && cc.trim().length() > 0) {
            message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(cc));
        }
        message.setSubject(subject, "UTF-8");
        if (urgent) {
            message.setHeader("X-Priority", "1");
            message.setHeader("Importance", "High");
        }

        MimeMultipart multipart = new MimeMultipart();
        MimeBodyPart text = new MimeBodyPart();
        text.setContent(htmlBody == null ? "" : htmlBody, "text/html; charset=UTF-8");
        multipart.addBodyPart(text);
        if (attachments != null) {
            for (int i = 0; i < attachments.length; i++) {
                String mimeType = attachments[i].getMimeType();
                if (mimeType == null) {
                    mimeType = "application/octet-stream";
                }
                MimeBodyPart part = new MimeBodyPart();
                part.setDataHandler(new DataHandler(new ByteArrayDataSource(attachments[i].getContent(), mimeType)));
                part.setFileName(attachments[i].getFileName());
                multipart.addBodyPart(part);
            }
        }
        message.setContent(multipart);
        Transport.send(message);
    }
}
