/*
 * Stand-in for the maker's util library (nl.quarara.util.ContentUnderPdf), which is not published.
 * Lays the first page of a letter-paper PDF under every page of a PDF, with PDFBox.
 */
package nl.quarara.util;

import java.io.ByteArrayOutputStream;

import org.apache.pdfbox.multipdf.LayerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.util.Matrix;

public class ContentUnderPdf {

    public ContentUnderPdf() {
    }

    /**
     * Answers pdf with the first page of underlayPdf drawn under each of its pages. The letter paper
     * stays at the page origin; the page's own content is shifted leftMargin points to the right and
     * topMargin points down. A null or empty underlayPdf answers pdf unchanged. The second argument is unused.
     */
    public byte[] createPdf(byte[] pdf, Object unused, byte[] underlayPdf, int leftMargin, int topMargin) throws Exception {
        if (underlayPdf == null || underlayPdf.length == 0) {
            return pdf;
        }
        PDDocument document = PDDocument.load(pdf);
        PDDocument underlay = PDDocument.load(underlayPdf);
        try {
            PDFormXObject form = new LayerUtility(document).importPageAsForm(underlay, 0);
            for (PDPage page : document.getPages()) {
                PDPageContentStream before = new PDPageContentStream(document, page, AppendMode.PREPEND, true);
                before.saveGraphicsState();
                before.drawForm(form);
                before.restoreGraphicsState();
                before.saveGraphicsState();
                before.transform(new Matrix(1, 0, 0, 1, leftMargin, -topMargin));
                before.close();
                PDPageContentStream after = new PDPageContentStream(document, page, AppendMode.APPEND, true);
                after.restoreGraphicsState();
                after.close();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        } finally {
            underlay.close();
            document.close();
        }
    }
}
