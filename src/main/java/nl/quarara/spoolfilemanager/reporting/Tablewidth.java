/*
 * Turns field lengths from a layout into millimetre widths for table columns that together fill
 * 180 units. The constructor reads font size, column count and total length once, picks a scale
 * factor for the font size and spreads the unused space evenly over the columns; getWidth then
 * applies both.
 */
package nl.quarara.spoolfilemanager.reporting;

import java.math.BigDecimal;
import java.math.RoundingMode;

import nl.quarara.spoolfilemanager.db.Layout;
import nl.quarara.spoolfilemanager.reporting.ui.LayoutHelper;

public class Tablewidth {
    private static final BigDecimal MAX_LENGTH = new BigDecimal(180);
    private static final BigDecimal PT7  = new BigDecimal(1.525437);
    private static final BigDecimal PT8  = new BigDecimal(1.730769);
    private static final BigDecimal PT9  = new BigDecimal(2.000000);
    private static final BigDecimal PT10 = new BigDecimal(2.368421);
    private static final BigDecimal PT11 = new BigDecimal(2.368421);
    private static final BigDecimal PT12 = new BigDecimal(2.6086956);
    private static final BigDecimal PT14 = new BigDecimal(3.272727);    
    private BigDecimal points = new BigDecimal(0);	
    
    private int numberOfColumns;
    private int totalLength;
    private BigDecimal remainder;
	
	public Tablewidth(Layout layout) throws Exception{
		LayoutHelper layoutHelper = new LayoutHelper(layout);
		int pt = layoutHelper.getPoints();
		numberOfColumns = layoutHelper.getNumberOfColumns();
		totalLength = layoutHelper.getTotalLength();
		switch (pt){
		case 7:  points = PT7; break;
		case 8:	 points = PT8; break;
		case 9:	 points = PT9; break;
		case 10: points = PT10; break;
		case 11: points = PT11; break;
		case 12: points = PT12; break;
		case 14: points = PT14; break;
		default: points = PT9;
		}
		setRemainder();
	}
	
	public String getWidth(int fieldLength){
		if(fieldLength == 0){
			return new String("0mm");
		}
		
		// Example: at 9 points, total length 60 and 4 columns the remainder is (180-120)/4 = 15,
		// so length 10 gives 20+15 = 35, truncated to "35mm".
		BigDecimal length =new BigDecimal(fieldLength).multiply(points).add(remainder);
		StringBuilder builder = new StringBuilder(length.setScale(0, RoundingMode.DOWN).toString());
		
		return builder.append("mm").toString();
	}
	
	private void setRemainder(){
		BigDecimal totalRest = MAX_LENGTH.subtract(new BigDecimal(totalLength).multiply(points));
		// A column count of zero makes divide throw ArithmeticException; a total longer than
		// 180/points makes the remainder negative and narrows every column.
		remainder = totalRest.divide(new BigDecimal(numberOfColumns), 6, RoundingMode.HALF_DOWN);
		
	}
}
