/*
 * Stand-in for the maker's ESP framework (nl.quarara.esp.reporting.PDFHelper), which is not published.
 * Renders XHTML to PDF with Flying Saucer and lays an overlay PDF under each page with PDFBox.
 */
package nl.quarara.esp.reporting;

import java.io.ByteArrayOutputStream;

import nl.quarara.util.ContentUnderPdf;

import org.xhtmlrenderer.extend.ReplacedElementFactory;
import org.xhtmlrenderer.pdf.ITextRenderer;

public class PDFHelper {

    /**
     * Renders the XHTML document to a PDF, with factory as the replaced-element factory of the layout.
     */
    public static byte[] createPDFByteArrayfromXHTML(String xhtml, ReplacedElementFactory factory) throws Exception {
        ITextRenderer renderer = new ITextRenderer();
        renderer.getSharedContext().setReplacedElementFactory(factory);
        renderer.setDocumentFromString(xhtml);
        renderer.layout();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        renderer.createPDF(out);
        return out.toByteArray();
    }

    /**
     * Answers pdf with the first page of overlay (the letter paper) under each page; a null or empty
     * overlay answers pdf unchanged.
     */
    public static byte[] addOverlayToPDF(byte[] pdf, byte[] overlay) throws Exception {
        return new ContentUnderPdf().createPdf(pdf, null, overlay, 0, 0);
    }
}
