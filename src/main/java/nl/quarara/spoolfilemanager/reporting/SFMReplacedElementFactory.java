/*
 * Hooks into Flying Saucer layout as a replaced-element factory that replaces nothing: every call
 * returns null and only reshapes boxes. Blocks whose class names a page position are collapsed on
 * pages that do not match, and transport blocks receive running sums of row amounts per page.
 * State lives in instance fields. The header block must come before any transport block, since it
 * builds the page table and sets currentPage.
 */
package nl.quarara.spoolfilemanager.reporting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nl.quarara.spoolfilemanager.helpers.Formathelper;

import org.w3c.dom.Element;
import org.xhtmlrenderer.extend.ReplacedElement;
import org.xhtmlrenderer.extend.ReplacedElementFactory;
import org.xhtmlrenderer.extend.UserAgentCallback;
import org.xhtmlrenderer.layout.LayoutContext;
import org.xhtmlrenderer.render.BlockBox;
import org.xhtmlrenderer.render.Box;
import org.xhtmlrenderer.render.InlineBox;
import org.xhtmlrenderer.simple.extend.FormSubmissionListener;

public class SFMReplacedElementFactory implements ReplacedElementFactory {
	ArrayList[] pages=null;
	/**
	 * One-based page being laid out, set by each header block and advanced by each
	 * transportAfterAmount block.
	 */
	int currentPage =1;
	/**
	 * Cumulative sum of every row amount added so far; it is never reset, so it carries across
	 * pages.
	 */
	long transport = 0;
	long transportPreviousPage = 0;
	int numberOfPages;
	Box factuurregelsContainer;
	public void setFormSubmissionListener(FormSubmissionListener fsl) {
	}
	public void reset() {
	}
	public void remove(Element e) {
	}
	public ReplacedElement createReplacedElement(LayoutContext c, BlockBox box, UserAgentCallback uac, int cssWidth, int cssHeight) {
		Element el = box.getElement();
		if (el == null) {
			return null;
		}
		if ("header".equals(el.getAttribute("id"))) {
			if(pages==null){
				pages = getPages(c);
			}
		}
		if ("header".equals(el.getAttribute("id"))) {
			numberOfPages = c.getRootDocumentLayer().getPages().size();
			currentPage = c.getPage().getPageNo()+1;
		}
		// A matching block is left as it is; otherwise it is collapsed to zero size so it takes no
		// space on that page.
		if(el.getAttribute("class").equals("lastPage")){
			if (currentPage == numberOfPages) {
				return null;
			} else {
				clearElement(box);
			}			
		}else if(el.getAttribute("class").equals("notLastPage")){
			if (currentPage < numberOfPages) {
				return null;
			} else {
				clearElement(box);
			}			
		}else if(el.getAttribute("class").equals("firstPage")){
			if (currentPage == 1) {
				return null;
			} else {
				clearElement(box);
			}			
		}else if(el.getAttribute("class").equals("notFirstPage")){
			if (currentPage > 1) {
				return null;
			} else {
				clearElement(box);
			}			
		}		
		// transportBefore blocks are handled on every page, the after blocks only before the last
		// page in the table, e.g. with three pages they run on pages 1 and 2.
		if(el.getAttribute("id").startsWith("transport") && (el.getAttribute("id").startsWith("transportBefore") || currentPage < pages.length)){
			List factuurregels = pages[currentPage-1]; 
			// Adds this page's row amounts into transport, e.g. rows of 100 and 250 on page 1 and
			// 50 on page 2 give 350 and then 400; transportAfterAmount prints this sum, so it must
			// come later on the page.
			if("transportAfterLabel".equals(el.getAttribute("id"))){
				if(factuurregels!=null){
					Box factuurregel;
					for ( int i = 0; i < factuurregels.size(); i++) {
						factuurregel = (Box) factuurregels.get(i);
						String element = factuurregel.getElement().getTextContent() ;
						long bedrag = Formathelper.getUnFormattedAmount(element);
						transport += bedrag;
					}
 				}
				if(transport==0){
					clearElement(box);
				}
			}else if("transportAfterAmount".equals(el.getAttribute("id"))){
				List content = box.getInlineContent();
				if(transport != 0){
					Iterator iterator = content.iterator();
					Object object;
					while((iterator.hasNext())) {
						object = iterator.next();
						if (object instanceof InlineBox) {
							InlineBox box2 = (InlineBox) object;
							if("transportAfterAmount".equals(el.getAttribute("id"))){
								try{
									box2.setText(Formathelper.getFormattedAmount(new Long (transport)));
								}catch( Exception e){
									box2.setText(String.valueOf(transport));	
								}
							}
						}
					}					
				} else {
					clearElement(box);
				}
				// Advancing the page here lets the following transportBefore block show the total
				// that closed this page.
				currentPage++;
				transportPreviousPage = transport;
			}else if(el.getAttribute("id").startsWith("transportBefore")){
				// Shown only from page 2 on and only if an earlier page carried a nonzero total;
				// text goes only into the transportBeforeAmount block.
				if(currentPage > 1 && transportPreviousPage != 0){
					List content = box.getInlineContent();
					Iterator iterator = content.iterator();
					Object object;
					while((iterator.hasNext())) {
						object = iterator.next();
						if (object instanceof InlineBox) {
							InlineBox box2 = (InlineBox) object;
							if("transportBeforeAmount".equals(el.getAttribute("id"))){
								try{
									box2.setText(Formathelper.getFormattedAmount(new Long (transportPreviousPage)));
								}catch( Exception e){
									box2.setText(String.valueOf(transportPreviousPage));	
								}
							}
						}
					}					
				} else {
					clearElement(box);
				}			
			}
			
		}
		return null;
	}
	
	/**
	 * Files each box whose id starts with Saldo or equals totalen under the page its top edge
	 * falls on; the array is sized from the layer holding the box with id page.
	 */
	private ArrayList[] getPages(LayoutContext c) {
		
		Map map =c.getSharedContext().getIdMap();
		Set set = map.keySet();
		ArrayList factuurregels = new ArrayList();
		for ( java.util.Iterator iterator = set.iterator() ; iterator.hasNext() ; ) {
			String name = (String)iterator.next();
			if( name.startsWith("Saldo")|| name.equals("totalen")){
				factuurregels.add( map.get(name));
			}
		}
		factuurregelsContainer = c.getSharedContext().getBoxById("page");
		int numberOfPages = factuurregelsContainer.getContainingLayer().getPages().size();
		ArrayList[] pages = new ArrayList[numberOfPages];	
		for ( int x = 0 ; x < factuurregels.size() ; x ++) {
			Box factuurregel = (Box)factuurregels.get(x);
			int pageNr = factuurregel.getContainingLayer().getPage(c,factuurregel.getAbsY()).getPageNo();
			if(pages[pageNr]== null){
				pages[pageNr] = new ArrayList();
			}
			pages[pageNr].add(factuurregel);
		}
		return pages;
	}
	private void changeHeader(BlockBox box) {
	}
	private void removeElement(BlockBox el) {
		el.getParent().removeChild(el);
	}
	/**
	 * Empties the block and zeroes its height and content width, so it stays in the tree but takes
	 * no space.
	 */
	private void clearElement(BlockBox el) {
		el.setChildrenContentType(BlockBox.CONTENT_EMPTY);
		el.setHeight(0);
		el.setContentWidth(0);
	}	
}
