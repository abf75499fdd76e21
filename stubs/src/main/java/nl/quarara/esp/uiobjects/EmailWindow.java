/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A mail-compose window: from, to, cc, subject and the HTML body, with the attachments. Its "send"
 * action sends the mail through the nl.quarara.mail.MailHelper that getMailHelper() answers (a subclass
 * supplies it), then calls postSendEmail() and closes the window; "cancel" closes it.
 */
package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.mail.Attachment;
import nl.quarara.mail.MailHelper;

public class EmailWindow extends Window {
    private static final long serialVersionUID = 1L;

    private Field fromField = new Field("from");
    private Field toField = new Field("to");
    private Field ccField = new Field("cc");
    private Field subjectField = new Field("subject");
    private TextArea bodyField = new TextArea("body");
    private Attachment[] attachments;
    private boolean html;

    /**
     * @param html whether the body is HTML
     * @param readonly whether the addresses are fixed
     */
    public EmailWindow(String from, String to, boolean html, boolean readonly, String subject, Attachment[] attachments,
            String htmlBody) {
        this.html = html;
        this.attachments = attachments == null ? new Attachment[0] : attachments;
        setLabel("email");
        fromField.setValue(from);
        fromField.setMandatory(true);
        fromField.setReadonly(readonly);
        toField.setValue(to);
        toField.setMandatory(true);
        toField.setReadonly(readonly);
        subjectField.setValue(subject);
        bodyField.setValueAsString(htmlBody);
        FieldGroup group = new FieldGroup();
        group.add(fromField);
        group.add(toField);
        group.add(ccField);
        group.add(subjectField);
        group.add(bodyField);
        for (int i = 0; i < this.attachments.length; i++) {
            group.add(new Label(this.attachments[i].getFileName()));
        }
        add(group);
        FloatBar bar = new FloatBar();
        Action send = new Action("send") {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean execute(DataObject dataObject) throws Exception {
                send(dataObject);
                return true;
            }
        };
        send.setValidationEnabled(true);
        send.setDefault(true);
        bar.addAction(send);
        bar.addAction(new Action("cancel") {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean execute(DataObject dataObject) throws Exception {
                closeWindow(dataObject);
                return true;
            }
        });
        add(bar);
    }

    /** The sender of the mail; a subclass supplies it. */
    public MailHelper getMailHelper() {
        return null;
    }

    /** Runs after the mail was sent. */
    public void postSendEmail() throws Exception {
    }

    public Field getToAddressField() {
        return toField;
    }

    public Field getFromAddressField() {
        return fromField;
    }

    private void send(DataObject dataObject) throws Exception {
        MailHelper mailHelper = getMailHelper();
        if (mailHelper == null) {
            throw new UserMessageException("mailserver_not_available");
        }
        mailHelper.sendMail(fromField.getValue(), toField.getValue(), ccField.getValue(), subjectField.getValue(),
                bodyField.getValue(), attachments);
        postSendEmail();
        closeWindow(dataObject);
        dataObject.addUIObject(new Message("mail_sent", "confirm"));
    }
}
