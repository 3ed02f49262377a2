/*
 * Renders a day-log chart: by default 24 hour columns across and a few rows down, with captions
 * from yLabel on the left and per-row hh:mm durations from hos, plus their sum, on the right.
 * Callers fill yLabel and hos and call setXGrid and setYGrid. On the first draw, or after a setter
 * sets bRedraw, onDraw measures the view, computes the scale, and paints grid, labels, border and
 * axes into an offscreen bitmap. Every frame then copies that bitmap to the screen. The draw
 * methods share mPath, currentIndex and labelValue as scratch state.
 */
package com.zenvirio.trucktax.eld.customResources.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Format;

public class CartesianView extends View {
	//Основные переменные
	int 	p_width=-2, p_height=-1, p_padTop=8, p_padRight=0, p_padBottom=8, p_padLeft=8;	//Видимые размеры графика
	boolean p_border_vis=true, p_grid_vis=true, p_axis_vis=true;				//Видимость границ, сетки, осей
	boolean p_xText_vis=true, p_yText_vis=true, p_xText_bottom=true, p_yText_left=true;   //Видимость подписи на осях. Если надо, показывать их снизу/сверху, либо слева/справа
	boolean p_grid_aa=true;													//Видимость сглаживание дл¤ отображени¤ границ, сетки, осей
	int 	p_background_color=0xFF003855, p_border_color=0xFF3BBCFF, p_grid_color=0x703BBCFF, p_axis_color=0xFF3BBCFF, p_text_color=0xFFFFFFFF; //Цвета
	/**
	 * Field initializers run after the super constructor, so the getResources call inside
	 * dipToPixel already works here.
	 */
	float p_border_width=dipToPixel(1), p_grid_width=dipToPixel(1), p_axis_width=dipToPixel(1), p_text_size_y=dipToPixel(12), p_text_size_x=dipToPixel(7); //Размер тонких линий и текста

	/**
	 * A value v maps to x pixel startX + (v - originX) * scaleX and to y pixel endY - (v -
	 * originY) * scaleY, so y grows upward.
	 */
	float scaleX, scaleY, originX, originY; //2 основных коэффициента для верной функции преобразовани¤ вида Y = a+bX
	/**
	 * Pixel corners and size of the plot rectangle, set by getXMeasure and getYMeasure.
	 */
	float startX, startY, endX, endY, plotWidth, plotHeight;
	/**
	 * Set by every grid, visibility, width and text setter; cleared once onDraw has rebuilt the
	 * bitmap.
	 */
	boolean bRedraw=false;
	float mXDivGrid; 					//Шаг между отдельными отрезками главной сетки по оси Х
	long mYMinGrid=0, mYMaxGrid; float mYDivGrid;	//Минимальная и макс¤мальна¤ координаты по оси Y кратные 10^n
	long mXMinGrid, mXMaxGrid; int mXGridNum=24;	//Гранцы сетки с округоением в большую сторону по оси Х и кол-во оснывных отрезков главной сетки
	long mXMin, mXMax; float mYMin, mYMax;		//Минимальные и максимальные значения по оси Х и по оси Y
	int mYGridNum = 5;					//Кол-во отрезков по оси Y
	/**
	 * Row captions, indexed by a row's label value minus 1. Null entries are drawn as empty text.
	 */
	String[] yLabel = new String[4];
	/**
	 * Per-row durations in milliseconds, read by drawYLabel with the same index as yLabel, wrapped
	 * by the array length.
	 */
	public long [] hos = new long[4]; 

	/**
	 * mCnv draws into mBmp, and both are replaced on each rebuild.
	 */
	Canvas mCnv=null; Bitmap mBmp=null;
	Paint mPntBorder= new Paint();
	Paint mPntGrid	= new Paint();
	Paint mPntAxis	= new Paint();
	Paint mPntTextX	= new Paint();
	Paint mPntTextY	= new Paint();
	Typeface mFontText =  null;	
	Path mPath;

	//Класс View и базового конструктора
	public CartesianView(Context context) {
		super(context);
		// The typeface is created before initPaint, because the text paints take it.
		mFontText = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
		mPath = new Path();
		initPaint();
	}

	//Класс View при создании через XML
	public CartesianView(Context context, AttributeSet attrs) {
		super(context, attrs);


		mFontText = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
		mPath = new Path();

		// Each lookup falls back to the field default when the attribute is absent from the
		// layout.
		TypedArray array = getContext().obtainStyledAttributes( attrs, R.styleable.CartesianView);

		// The numeric indices are positions within the CartesianView styleable array, not
		// attribute ids.
		p_border_color = 	array.getColor(		3, 	p_border_color);
		p_text_color = 		array.getInt(		0, 		p_text_color);
		p_axis_color = 		array.getColor(	2, 		p_axis_color);
		p_grid_color = 		array.getColor(		4, 		p_grid_color);
		p_background_color = array.getInt(		1, p_background_color);

		array.recycle();


		initPaint();
	}

	//Главна¤ функциа рисовани¤
	@Override
	public void onDraw(Canvas cnv) {
		Log.d(Common.LOG_TAG, "CartesianView Width: " + p_width + "|Height: " + p_height);
		// The bitmap is built once and reused; only a null bitmap or a setter that sets bRedraw
		// rebuilds it.
		if(mBmp == null || bRedraw == true)
		{
			getViewSizes();
			getXYMinMax();
			calcXYCoEfs();
			// Sizes rows to match square cells: plotWidth 480 with 24 columns and 4 rows gives 480
			// / 24 * 4 = 80. Only the bitmap height uses it; grid geometry keeps plotHeight from
			// the view height.
			p_height = (int) (plotWidth / mXGridNum * mYGridNum); 
			Log.d(Common.LOG_TAG, "CartesianView Width: " + p_width + "|Height: " + p_height);			

			// The bitmap is sized from p_width and the larger of the derived p_height and the view
			// height; a zero width or height here makes createBitmap throw, for example when drawn
			// before layout.
			mBmp = Bitmap.createBitmap((int)(p_width), Math.max((int) p_height, getHeight()), Bitmap.Config.ARGB_8888);
			mCnv = new Canvas(mBmp);
			if(p_grid_vis==true)  drawGrid();
			if(p_xText_vis==true) drawXLabel();
			if(p_yText_vis==true) drawYLabel();
			if(p_border_vis==true) drawBorder();
			if(p_axis_vis==true)  drawAxis();	
			bRedraw = false;
		}
		// Runs on every frame, copying the cached bitmap even when nothing was rebuilt.
		cnv.drawBitmap(mBmp, 0, 0, null);
	}


	//Реализаци¤ необходимых отступов от краев полотн. ¬ разных единицах дл¤ удобства
	public void setPadding(int pad ) { p_padTop=p_padRight=p_padBottom=p_padLeft = pad; }
	/**
	 * No padding setter sets bRedraw, so new margins apply only at the next rebuild.
	 */
	public void setPaddingDip(int pad ) {
		p_padTop=p_padRight=p_padBottom=p_padLeft = (int) dipToPixel(pad); }
	/**
	 * Overrides View.setPadding without calling super, so only the chart margins change. The
	 * platform passes left, top, right, bottom into these parameters in that order.
	 */
	@Override
	public void setPadding(int padTop, int padRight, int padBot, int padLeft ) {
		p_padTop = padTop; p_padRight = padRight; p_padBottom = padBot;  p_padLeft = padLeft; }
	public void setPaddingDip(int padTop, int padRight, int padBot, int padLeft ) {
		p_padTop = (int)dipToPixel(padTop); p_padRight = (int)dipToPixel(padRight); p_padBottom = (int)dipToPixel(padBot);  p_padLeft = (int)dipToPixel(padLeft); }

	//Возвращени¤ значений мелких отрезков сетки по ос¤м
	public float getBlockX() { return plotWidth/mXGridNum; }
	/**
	 * Pixel size of one cell, valid after a rebuild; before the first draw, plot size 0 makes both
	 * return 0.
	 */
	public float getBlockY() { return plotHeight/mYGridNum; }
	//Задание параметров main-сетки
	public void setXGrid( long xMin, long xMax ) { mXMinGrid=xMin; mXMaxGrid=xMax; mXDivGrid=(xMax-xMin)/mXGridNum;  bRedraw = true; postInvalidate();}
	/**
	 * The step is truncated to a whole number.
	 */
	public long [] getXGrid() { return new long [] { mXMinGrid, mXMaxGrid, (long)mXDivGrid }; }
	//Задание параметров side-сетки
	public void setYGrid( long yMax, int num ) {  mYMinGrid=0; mYMaxGrid=yMax; mYGridNum=num;  mYDivGrid=yMax/num;  bRedraw = true; postInvalidate();}
	public long [] getYGrid() { return new long [] { mYMinGrid, mYMaxGrid, (long)mYGridNum, (long)mYDivGrid }; }

	/**
	 * postInvalidate lets these setters be called from any thread; the rebuild itself runs in
	 * onDraw.
	 */
	public void setGridVis(		boolean bBorderShow, boolean bGridShow, boolean bAxisShow )
	{
		p_border_vis=bBorderShow; 	p_grid_vis=bGridShow; 	p_axis_vis=bAxisShow;
		bRedraw = true;
		this.postInvalidate();
	}
	/**
	 * Stroke widths live in the Paint objects, so initPaint must rerun for a change to show.
	 */
	public void setGridWidth(		float borderWidth, float gridWidth, float axisWidth )
	{
		p_border_width=	borderWidth; 	p_grid_width=gridWidth; 	p_axis_width=axisWidth;
		initPaint();
		bRedraw = true;
		this.postInvalidate();
	}


	public void setGridWidthDip(		float borderWidth, float gridWidth, float axisWidth )
	{
		p_border_width =	dipToPixel(borderWidth); 	p_grid_width= dipToPixel(gridWidth); 	p_axis_width= dipToPixel(axisWidth);
		initPaint();
		bRedraw = true;
		this.postInvalidate();
	}

	public void setGridAA(			boolean antialias)
	{
		p_grid_aa=antialias;
		initPaint();
		bRedraw = true;
		this.postInvalidate();
	}
	public void setTextVis(			boolean xText, boolean yText, boolean xBottom, boolean yLeft  )
	{
		p_xText_vis=xText; 		p_yText_vis=yText; 		p_xText_bottom=xBottom; 	p_yText_left=yLeft;
		bRedraw = true;
		this.postInvalidate();
	}

	/**
	 * Copies the current color, width and antialias fields into the five paints and applies the
	 * background color. It must rerun after any of those fields change.
	 */
	protected void initPaint() {
		mPntBorder.setStyle(Paint.Style.STROKE);
		mPntBorder.setColor(p_border_color);
		mPntBorder.setStrokeWidth(p_border_width);
		mPntBorder.setAntiAlias(p_grid_aa);

		mPntGrid.setStyle(Paint.Style.STROKE);
		mPntGrid.setColor(p_grid_color);
		mPntGrid.setStrokeWidth(p_grid_width);
		mPntGrid.setAntiAlias(p_grid_aa);

		mPntAxis.setStyle(Paint.Style.STROKE);
		mPntAxis.setColor(p_axis_color);
		mPntAxis.setStrokeWidth(p_axis_width);
		mPntAxis.setAntiAlias(p_grid_aa);

		mPntTextX.setColor(p_text_color);
		mPntTextX.setTypeface(mFontText);
		mPntTextX.setTextSize(p_text_size_x);
		mPntTextX.setStyle(Paint.Style.FILL);
		mPntTextX.setAntiAlias(true);

		mPntTextY.setColor(p_text_color);
		mPntTextY.setTypeface(mFontText);
		mPntTextY.setTextSize(p_text_size_y);
		mPntTextY.setStyle(Paint.Style.FILL);
		mPntTextY.setAntiAlias(true);

		setBackgroundColor(p_background_color);
	}

	/**
	 * Before layout, getWidth and getHeight are 0, which leaves the plot sizes negative and onDraw
	 * unable to create a bitmap.
	 */
	protected void getViewSizes() {
		getXMeasure();
		getYMeasure();
		Log.d(Common.LOG_TAG, "StyledXyChartView Width: " + p_width + "|Height: " + p_height);

	}

	private void getYMeasure() { 
		p_height = getHeight();


		// Reserves a text line above the grid for the upper hour labels.
		startY = p_padTop+p_text_size_y+2;
		// Likewise reserves a line below the grid for the lower hour labels and the total.
		endY = p_height - p_padBottom - (p_text_size_y+2);
		plotHeight = endY - startY;
	}

	private void getXMeasure() { 
		 p_width = getWidth();
		 
		// The left margin of three x-text widths holds the row captions.
		startX = p_padLeft+p_text_size_x*3;
		// The right side subtracts a further 25 px for the hh:mm column.
		endX = p_width - p_padRight - 25 - p_text_size_x*3;
		plotWidth = endX - startX;
	}

	protected void getXYMinMax() {
		// Fixed ranges consumed by calcXGridRange and calcYGridRange.
		mXMin = -9; 
		mXMax = 9;
		
		mYMin = -90.0f;
		mYMax = 90.0f;
		}


	protected void calcXGridRange() {
		// The step is the power of ten at or below the span. For -9 to 9: span 18, log10 about
		// 1.26, floor 1, step 10. Then min -10, max 10, 2 cells.
		mXDivGrid	= (float) Math.pow(10,Math.floor(Math.log10(Math.abs(mXMax-mXMin))));
		mXMinGrid	= (long) (mXDivGrid*Math.floor((float)mXMin/mXDivGrid));
		mXMaxGrid	= (long) (mXDivGrid*Math.ceil((float)mXMax/mXDivGrid));
		mXGridNum	= (int) ((mXMaxGrid-mXMinGrid)/mXDivGrid);
		//Уменьшаем и увеличиваем максимальное дл¤ верного отображени¤ сетки в квадратах, а не вытянутом прямоугольнике
		float a = (plotWidth)/(plotHeight);
		// Subdivides few cells so they stay near square. With width/height under 1.2, 2 cells
		// become 10; otherwise 2 become 12.
		if(a<1.2) { if(mXGridNum<=2) mXGridNum *=5; else if(mXGridNum==3) mXGridNum *=3; else if(mXGridNum<=5)   mXGridNum *=2; }
		else      { if(mXGridNum<=2) mXGridNum *=6; else if(mXGridNum==3) mXGridNum *=4; else if(mXGridNum==4) mXGridNum *=3; else if(mXGridNum<=6) mXGridNum *=2; }
	}

	protected void calcYGridRange() {
		// For -90 to 90: span 180, step 100, grid -100 to 100, 2 cells before subdivision.
		mYDivGrid	= (float) Math.pow(10,Math.floor(Math.log10(Math.abs(mYMax-mYMin))));
		mYMinGrid	= (long) (mYDivGrid*Math.floor((float)mYMin/mYDivGrid));
		mYMaxGrid	= (long) (mYDivGrid*Math.ceil((float)mYMax/mYDivGrid));
		mYGridNum	= (int) ((mYMaxGrid-mYMinGrid)/mYDivGrid);
		//Уменьшаем и увеличиваем максимальное дл¤ верного отображени¤ сетки в квадратах, а не вытянутом прямоугольнике
		float a = (plotHeight)/(plotWidth);
		if(a<1.2) { if(mYGridNum<=2) mYGridNum *=5; else if(mYGridNum<=3) mYGridNum *=3; else if(mYGridNum<=5)   mYGridNum *=2; }
		else      { if(mYGridNum<=2) mYGridNum *=6; else if(mYGridNum==3) mYGridNum *=4; else if(mYGridNum==4) mYGridNum *=3; else if(mYGridNum<=6) mYGridNum *=2; }
	}


	protected void calcXYCoEfs() {
		// Pixels per grid unit on each axis, with the grid minimum as origin.
		scaleX = plotWidth / Math.abs(mXMaxGrid - mXMinGrid);
		originX = mXMinGrid;
		scaleY = plotHeight / Math.abs(mYMaxGrid - mYMinGrid);
		originY = mYMinGrid;
	}


	int currentIndex;
	protected void drawGrid() {
		mPath.reset();
		
		// A tick unit is a third of a row. Plot height 120 and 4 rows give row 30 and unit 10, so
		// the tallest tick fills a row.
		float yLineY,	tickHeight = plotHeight/(mYGridNum*3);
		float tickStep = plotWidth/mXGridNum /4.0f;
		
		// Draws lines from the first row boundary down to endY; the top edge is left to
		// drawBorder.
		for(currentIndex=1; currentIndex<=mYGridNum; currentIndex++)  {
			mPath.moveTo(startX,	startY+currentIndex*(plotHeight/mYGridNum));
			mPath.lineTo(endX,		startY+currentIndex*(plotHeight/mYGridNum));

			yLineY = (float)  (startY+currentIndex*(plotHeight/mYGridNum));
			//Засечки внутри каждого отрезка: высотой 3, 1, 2, 1
			for(int ii=0; ii <mXGridNum; ii++){
				// Each cell gets four ticks at quarter steps, rising from the row line with
				// heights 3, 1, 2 and 1 units.
				mPath.moveTo(	startX+(0*tickStep) + ii * ((float) plotWidth/mXGridNum),		yLineY);
				mPath.lineTo(	startX+(0*tickStep) +  ii * ((float) plotWidth/mXGridNum),		(float) (yLineY-((int)(3)*tickHeight)));
				mPath.moveTo(	startX+(1*tickStep) + ii * ((float) plotWidth/mXGridNum),		yLineY);
				mPath.lineTo(	startX+(1*tickStep) + ii * ((float) plotWidth/mXGridNum),		(float) (yLineY-((int)(1)*tickHeight)));
				mPath.moveTo(	startX+(2*tickStep) + ii * ((float) plotWidth/mXGridNum),		yLineY);
				mPath.lineTo(	startX+(2*tickStep) + ii * ((float) plotWidth/mXGridNum),		(float) (yLineY-((int)(2)*tickHeight)));
				mPath.moveTo(	startX+(3*tickStep) + ii * ((float) plotWidth/mXGridNum),		yLineY);
				mPath.lineTo(	startX+(3*tickStep) + ii * ((float) plotWidth/mXGridNum),		(float) (yLineY-((int)(1)*tickHeight)));
			}
		}
		mCnv.drawPath(mPath, mPntGrid);
	}


	float labelValue;
	protected void drawXLabel() {
		// Puts a tick and a label at each column's left edge. The right edge gets none.
		mPntTextX.setTextAlign(Paint.Align.CENTER);
		mPath.reset();
		for(currentIndex=0; currentIndex<mXGridNum;  currentIndex++)  {
			mPath.moveTo(	startX+currentIndex*(plotWidth/mXGridNum),	endY-3);
			mPath.lineTo(	startX+currentIndex*(plotWidth/mXGridNum),	endY+3);
			labelValue = mXMinGrid+currentIndex*(mXMaxGrid-mXMinGrid)/mXGridNum;
			// Labels repeat every 12 columns. With 24 columns, index 0 shows MID- NIGHT, 12 shows
			// NOON, and the others show 1 to 11.
			String hourinText = String.valueOf((currentIndex%12));
			if (hourinText.equals("0")){
				if (currentIndex==0){
					hourinText = "MID- NIGHT";
				}else{
					hourinText = "NOON";
				}

			}
			// The same label is drawn below the grid and again above it.
			mCnv.drawText(	hourinText, 
					startX+currentIndex*(plotWidth/mXGridNum),	endY+p_text_size_x+2, 
					mPntTextX);
			mCnv.drawText(	hourinText, 
					startX+currentIndex*(plotWidth/mXGridNum),	startY-p_text_size_x+2, 
					mPntTextX);
		}
		mCnv.drawPath(mPath, mPntAxis);
	}


	protected void drawYLabel()  {

		// Captions and durations are centered vertically in each row, not placed on its boundary
		// line.
		float rowHeight = (float) plotHeight / mYGridNum;

		mPntTextY.setTextAlign(Paint.Align.RIGHT); 
		
		for(currentIndex=1; currentIndex<=mYGridNum; currentIndex++)  {			
			mPath.moveTo(	startX-3,	endY-currentIndex*(plotHeight/mYGridNum));
			mPath.lineTo(	startX+3,	endY-currentIndex*(plotHeight/mYGridNum));
			// The sum is long arithmetic before it reaches the float. With setYGrid(4, 4), rows 1
			// to 4 from the bottom give values 1 to 4.
			labelValue = mYMinGrid+currentIndex*(mYMaxGrid-mYMinGrid)/mYGridNum;

			if (labelValue > 0){
				// Row value 1 reads yLabel[0], so the bottom row shows the first caption.
				String sLabel = yLabel[(int) (labelValue - 1)];
				if (sLabel == null) sLabel = "";

				mCnv.drawText(sLabel, 

						startX - 6, 
						endY-currentIndex*rowHeight +rowHeight/2 + p_text_size_y/2 -3,
						mPntTextY);
			}


		}

		
		// i starts at 1 and adds each shown row's raw milliseconds, giving the total drawn at the
		// bottom.
		long hoursInS,i = 1;
		mPath.reset();
		mPntTextY.setTextAlign(Paint.Align.LEFT); 
		for(currentIndex=1; currentIndex<=mYGridNum; currentIndex++)  {			
			mPath.moveTo(	endX-3,								endY-currentIndex*(plotHeight/mYGridNum));
			mPath.lineTo(	endX+3,	endY-currentIndex*(plotHeight/mYGridNum));
			labelValue = mYMinGrid+currentIndex*(mYMaxGrid-mYMinGrid)/mYGridNum;
			if (labelValue > 0){
				// Milliseconds become whole minutes. For 5,400,000 ms: (5,400,000 + 1) / 60,000 =
				// 90, shown as hours 1 and minutes 30.
				hoursInS = (hos[(int) (labelValue-1)%hos.length]+1)/((long)60.0*1000);
				i += hos[(int) (labelValue-1)%hos.length];

				mCnv.drawText(
						String.valueOf(Format.twoDigitWholeNumber.format(hoursInS/60) +":"+ Format.twoDigitWholeNumber.format(hoursInS%60)),
						endX + 10,
						endY-currentIndex*rowHeight + rowHeight/2 + p_text_size_y/2, 
						mPntTextY);
			}			
		}

		
		// Index 0 is the bottom edge, so the total is placed one text line below the grid.
		currentIndex =0;
		
		mPath.moveTo(	endX-3, (float)	endY-currentIndex*(plotHeight/mYGridNum));
		mPath.lineTo(	endX+3,	endY-currentIndex*(plotHeight/mYGridNum));
		// Keeps the long division below from throwing on a zero row count. The field keeps 25 for
		// later draws.
		if (mYGridNum==0){
			mYGridNum = 25;
		}
		labelValue = mYMinGrid+currentIndex*(mYMaxGrid-mYMinGrid)/mYGridNum;

		hoursInS = i/((long)60.0*1000);

		// Only the total is bold; the shared paint gets the normal typeface back afterward.
		mPntTextY.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
		mCnv.drawText(	String.valueOf(Format.twoDigitWholeNumber.format(hoursInS/60) +":"+ Format.twoDigitWholeNumber.format(hoursInS%60)),
				endX,
				endY-currentIndex*(plotHeight/mYGridNum)+p_text_size_y,
				mPntTextY);
		mPntTextY.setTypeface(mFontText);
		mCnv.drawPath(mPath, mPntAxis);
	}


	/**
	 * Traces the plot rectangle as one closed outline.
	 */
	protected void drawBorder() {
		mPath.reset();
		mPath.moveTo(startX, startY);
		mPath.lineTo(endX, startY);
		mPath.lineTo(endX, endY);
		mPath.lineTo(startX, endY);
		mPath.lineTo(startX, startY);
		mCnv.drawPath(mPath, mPntBorder);
	}

	/**
	 * Draws the lines where value 0 falls on each axis.
	 */
	protected void drawAxis() {
		//Ось y
		mPath.reset();
		// setXGrid(0, ...) gives originX 0, so the y axis lies on startX.
		mPath.moveTo(startX-originX*scaleX, startY);
		mPath.lineTo(startX-originX*scaleX, endY);
		//Ось х
		mPath.moveTo(startX, endY+originY*scaleY);
		mPath.lineTo(endX, endY+originY*scaleY);
		mCnv.drawPath(mPath, mPntAxis);
	}


	/**
	 * Converts density-independent pixels to pixels for the current display.
	 */
	protected float dipToPixel(float dips){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, getResources().getDisplayMetrics());
	}

}
