/*
 * Stand-in for the maker's util library (nl.quarara.util.SpooledFileConverter), which is not published:
 * lists a user's spooled files and converts a spooled file to text or, with PDFBox, to a PDF.
 */
package nl.quarara.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.SpooledFile;

public class SpooledFileConverter {

    private static final PDType1Font[] STANDARD_FONTS = { PDType1Font.COURIER, PDType1Font.COURIER_BOLD,
            PDType1Font.COURIER_OBLIQUE, PDType1Font.COURIER_BOLD_OBLIQUE, PDType1Font.HELVETICA, PDType1Font.HELVETICA_BOLD,
            PDType1Font.HELVETICA_OBLIQUE, PDType1Font.HELVETICA_BOLD_OBLIQUE, PDType1Font.TIMES_ROMAN, PDType1Font.TIMES_BOLD,
            PDType1Font.TIMES_ITALIC, PDType1Font.TIMES_BOLD_ITALIC, PDType1Font.SYMBOL, PDType1Font.ZAPF_DINGBATS };
    /** Page margin in points. */
    private static final float MARGIN = 36;
    /** Line distance as a multiple of the font size. */
    private static final float LEADING = 1.15f;
    /** Largest font size when the size is fitted to the page. */
    private static final float MAX_FONT_SIZE = 10;
    private static final float MIN_FONT_SIZE = 4;

    /** The spooled files of a job user in all output queues. */
    public static Collection<SpooledFileInfo> getSpoolFileList(AS400 system, String userName) throws IOException {
        List<SpooledFile> files = SpooledFile.listForUser(system, userName);
        List<SpooledFileInfo> infos = new ArrayList<SpooledFileInfo>();
        for (int i = 0; i < files.size(); i++) {
            infos.add(new SpooledFileInfo(files.get(i)));
        }
        return infos;
    }

    /** The text of the spooled file, pages separated by form feeds. */
    public static String cvtToText(SpooledFileInfo info) throws IOException {
        return info.getSpooledFile().getText();
    }

    public static byte[] cvtToPdf(SpooledFileInfo info, boolean portrait, boolean letter, byte[] contentUnder) throws Exception {
        return cvtToPdf(info, portrait, letter, contentUnder, null, 0);
    }

    /**
     * The spooled file as a PDF: each page of it starts an A4 page (portrait or landscape), its lines in fontName
     * (one of the 14 standard PDF fonts, Courier when none or another) at fontSize (0: the size at which the
     * longest line and the longest page fit, at most 10). A page with more lines than fit continues on a next page.
     * letter leaves the top quarter of the first page free for a letter head. The letter paper contentUnder is laid
     * under each page for landscape output; for portrait output the callers lay it under themselves, with margins.
     */
    public static byte[] cvtToPdf(SpooledFileInfo info, boolean portrait, boolean letter, byte[] contentUnder,
            String fontName, float fontSize) throws Exception {
        PDFont font = PDType1Font.COURIER;
        for (int i = 0; fontName != null && i < STANDARD_FONTS.length; i++) {
            if (simple(STANDARD_FONTS[i].getBaseFont()).equals(simple(fontName))) {
                font = STANDARD_FONTS[i];
            }
        }
        PDRectangle pageSize = portrait ? PDRectangle.A4 : new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth());
        float letterSpace = letter ? pageSize.getHeight() / 4 : 0;
        float width = pageSize.getWidth() - 2 * MARGIN;
        float height = pageSize.getHeight() - 2 * MARGIN;

        List<List<String>> pages = getPages(cvtToText(info), font);
        float size = fontSize;
        if (size <= 0) {
            size = MAX_FONT_SIZE;
            for (int p = 0; p < pages.size(); p++) {
                List<String> lines = pages.get(p);
                float pageHeight = (p == 0) ? height - letterSpace : height;
                if (lines.size() > 0) {
                    size = Math.min(size, pageHeight / (lines.size() * LEADING));
                }
                for (int l = 0; l < lines.size(); l++) {
                    float lineWidth = font.getStringWidth(lines.get(l)) / 1000;
                    if (lineWidth > 0) {
                        size = Math.min(size, width / lineWidth);
                    }
                }
            }
            size = Math.max(size, MIN_FONT_SIZE);
        }
        float leading = size * LEADING;

        PDDocument document = new PDDocument();
        try {
            if (pages.isEmpty()) {
                document.addPage(new PDPage(pageSize));
            }
            for (int p = 0; p < pages.size(); p++) {
                List<String> lines = pages.get(p);
                float top = pageSize.getHeight() - MARGIN - ((document.getNumberOfPages() == 0) ? letterSpace : 0);
                PDPageContentStream stream = startPage(document, pageSize, font, size, top);
                float y = top - size;
                for (int l = 0; l < lines.size(); l++) {
                    if (y < MARGIN) {
                        stream.endText();
                        stream.close();
                        top = pageSize.getHeight() - MARGIN;
                        stream = startPage(document, pageSize, font, size, top);
                        y = top - size;
                    }
                    stream.showText(lines.get(l));
                    stream.newLineAtOffset(0, -leading);
                    y -= leading;
                }
                stream.endText();
                stream.close();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            byte[] pdf = out.toByteArray();
            if (!portrait && contentUnder != null && contentUnder.length > 0) {
                pdf = new ContentUnderPdf().createPdf(pdf, null, contentUnder, 0, 0);
            }
            return pdf;
        } finally {
            document.close();
        }
    }

    /** Adds a page and starts its text with the first line's baseline just under top. */
    private static PDPageContentStream startPage(PDDocument document, PDRectangle pageSize, PDFont font, float size, float top)
            throws IOException {
        PDPage page = new PDPage(pageSize);
        document.addPage(page);
        PDPageContentStream stream = new PDPageContentStream(document, page);
        stream.beginText();
        stream.setFont(font, size);
        stream.newLineAtOffset(MARGIN, top - size);
        return stream;
    }

    /** One PDF of all pages of the given PDFs, in order. */
    public static byte[] concatenatePdfs(byte[][] pdfs) throws IOException {
        PDFMergerUtility merger = new PDFMergerUtility();
        for (int i = 0; i < pdfs.length; i++) {
            merger.addSource(new ByteArrayInputStream(pdfs[i]));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        merger.setDestinationStream(out);
        merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
        return out.toByteArray();
    }

    /** A font name without case, blanks and hyphens: "Courier-Bold" and "courier bold" are the same. */
    private static String simple(String name) {
        return name.replace(" ", "").replace("-", "").toLowerCase();
    }

    /**
     * The lines of each page: a form feed starts a page, one at the very end starts none; characters the font
     * cannot show become '?'.
     */
    private static List<List<String>> getPages(String text, PDFont font) {
        List<List<String>> pages = new ArrayList<List<String>>();
        String[] pageTexts = text.split("\f");
        for (int p = 0; p < pageTexts.length; p++) {
            String pageText = pageTexts[p];
            if (p == pageTexts.length - 1 && pageText.replace("\r", "").replace("\n", "").length() == 0) {
                break;
            }
            String[] lineTexts = pageText.split("\r?\n", -1);
            int count = lineTexts.length;
            if (count > 0 && lineTexts[count - 1].length() == 0) {
                count--;
            }
            List<String> lines = new ArrayList<String>();
            for (int l = 0; l < count; l++) {
                StringBuilder line = new StringBuilder();
                for (int c = 0; c < lineTexts[l].length(); c++) {
                    char character = lineTexts[l].charAt(c);
                    try {
                        font.encode(String.valueOf(character));
                        line.append(character);
                    } catch (IllegalArgumentException e) {
                        line.append('?');
                    } catch (IOException e) {
                        line.append('?');
                    }
                }
                lines.add(line.toString());
            }
            pages.add(lines);
        }
        return pages;
    }
}
