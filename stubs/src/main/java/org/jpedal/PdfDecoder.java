/*
 * Stand-in for JPedal (org.jpedal.PdfDecoder), which no registry here serves.
 * Opens a PDF file and renders its pages as images with PDFBox.
 */
package org.jpedal;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfDecoder {
    private PDDocument document;

    public PdfDecoder() {
    }

    public void openPdfFile(String path) throws Exception {
        closePdfFile();
        document = PDDocument.load(new File(path));
    }

    /**
     * Renders a page at 72 dpi; pageNumber starts at 1.
     */
    public BufferedImage getPageAsImage(int pageNumber) throws Exception {
        if (document == null) {
            throw new Exception("no PDF file open");
        }
        return new PDFRenderer(document).renderImage(pageNumber - 1);
    }

    public void closePdfFile() {
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                // nothing to do: the file is no longer used
            }
            document = null;
        }
    }
}
