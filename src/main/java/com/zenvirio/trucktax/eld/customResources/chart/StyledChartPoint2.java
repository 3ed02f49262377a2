/*
 * Holds one chart point: a duty log entry with its y value, plus line, fill and mark colors and a
 * mark size. Each constructor delegates to the one with one argument fewer and sets one more
 * field. The defaults are a black line, transparent fill and mark, and mark size 0.
 */
package com.zenvirio.trucktax.eld.customResources.chart;

import android.graphics.Color;

import com.zenvirio.eld.violation.DutyLogList;

public class StyledChartPoint2 {
        
    public  DutyLogList.DutyLog	log;
    public  float		y;
    public  int    		lineColor;
    public  int         fillColor;   
    public  int         markColor;
    public  float       markSize;  

    /**
     * An empty point with no log and y 0.
     */
    public StyledChartPoint2(){
    	log=null;
    	y=0;
    	lineColor=Color.BLACK;
    	fillColor=Color.TRANSPARENT;
    	markColor=Color.TRANSPARENT;
    	markSize=0f;
    }
    
    public StyledChartPoint2(DutyLogList.DutyLog log, float y){
        this.log = log; this.y = y; this.lineColor=Color.BLACK; this.fillColor=Color.TRANSPARENT; this.markColor=Color.TRANSPARENT; this.markSize=0f;
    }

    /**
     * Only the line color changes; fill and mark keep their transparent defaults.
     */
    public StyledChartPoint2(DutyLogList.DutyLog log, float y, int lineColor){
    	this(log,y); this.lineColor = lineColor;
    }
    public StyledChartPoint2(DutyLogList.DutyLog log, float y, int lineColor, int fillColor){
        this(log, y, lineColor);  this.fillColor = fillColor;
    }    
    /**
     * Mark color and size apply together, so a visible mark needs both set.
     */
    public StyledChartPoint2(DutyLogList.DutyLog log, float y, int lineColor, int fillColor, int markColor, float markSize){
    	this(log, y, lineColor, fillColor);
    	this.markColor = markColor; this.markSize = markSize;
    }


    
    @Override
    public String toString() {
        // The log entry is printed through its own toString, and each point ends with a newline.
        return "Point {hash: @"+Integer.toHexString(hashCode())+"log: {"+  log + "}y: " + y + ", lineColor: "+ lineColor + "}\n";   	
    }
    
    
}
