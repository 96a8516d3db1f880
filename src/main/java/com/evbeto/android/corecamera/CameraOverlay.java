/*
 * Draws composition guides over a camera preview in three layers on each onDraw. First, a
 * translucent mask chosen by aspectMode shades the area outside a target region and yields that
 * region as r. Next, a guide chosen by gridType is drawn inside r. Last, the focus rectangles from
 * focusAreas are drawn across the whole view. The setters store a code or list and call invalidate
 * to trigger a redraw, and every constructor builds the shared paints once through initPaints.
 */
package com.evbeto.android.corecamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;
import java.util.List;

/**
 * The CameraOverlay view can be used to display grids, aspect ratio masks and focus areas over camera previews.
 */
public class CameraOverlay extends View {
	
	/**
	 * Initialize the paints.
	 */
	private void initPaints() {
		// linePaint draws the grids and spirals; shadePaint fills the masks at alpha 0x7f, about
		// half opacity, so overlapping fills get darker.
		linePaint=new Paint();
		linePaint.setColor(0xff000000);
		linePaint.setStrokeWidth(1);
		linePaint.setStyle(Paint.Style.STROKE);
		
		shadePaint=new Paint();
		shadePaint.setColor(0xff000000);
		shadePaint.setAlpha(0x7f);
		shadePaint.setStyle(Paint.Style.FILL);
		
		// Focus rectangles use a stroke width derived from 4.f by CameraUtils.dpToPx;
		// drawFocusAreas also offsets its black outlines by half this value.
		focusStrokeWidth=CameraUtils.dpToPx(4.f,getResources());
		
		focusPaint=new Paint();
		focusPaint.setColor(0xff00ff00);
		focusPaint.setStyle(Paint.Style.STROKE);
		focusPaint.setStrokeWidth(focusStrokeWidth);
		
		focusBorderPaint=new Paint();
		focusBorderPaint.setColor(0xff000000);
		focusBorderPaint.setStyle(Paint.Style.STROKE);
		// Width 0 gives a hairline stroke, used for the thin black edges around each focus
		// rectangle.
		focusBorderPaint.setStrokeWidth(0);
		
		// Starting state is grid 0 and aspect 0, which onDraw treats as no grid and no mask.
		setGridType(0);
		setAspectMode(0);
	}
	
	/**
	 * The paints are shared by all draw calls, so drawGoldenSpiral and grid types 4 and 5 turn
	 * antialiasing on linePaint back off when they finish.
	 */
	private Paint linePaint,focusPaint,focusBorderPaint,shadePaint;	
	private int gridType,aspectMode;
	private float focusStrokeWidth;
	/**
	 * Null draws no focus areas.
	 */
	private List<DetectedFace> focusAreas=null;
	
	public CameraOverlay(Context context) {
		super(context);
		initPaints();
	}
	
	public CameraOverlay (Context context,AttributeSet attrs) {
		super(context,attrs);
		initPaints();
	}
	
	public CameraOverlay (Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		initPaints();
	}
		
	public final int getGridType() {
		return gridType;
	}
	
	/**
	 * Unknown codes fall to the default branch in onDraw and draw no grid.
	 */
	public final void setGridType(int gridType) {
		this.gridType=gridType;
		invalidate();
	}
	
	/**
	 * The list is stored by reference, not copied; null removes every focus rectangle, and later
	 * edits to the list show at the next redraw.
	 */
	public final void setFocusAreas(List<DetectedFace> focusAreas) {
		this.focusAreas=focusAreas;
		invalidate();
	}
	
	/**
	 * Draw horizontal bands to make the area outside of a 16:9 region translucid.
	 * 
	 * @param canvas The canvas on which the bands must be drawn
	 * @param which  3 to align the region to the top, 4 to align it to the bottom, otherwise it is centered
	 * @return the rectangular region between the bands
	 */
	private RectF drawBands(Canvas canvas,int which) {
		// Example: a 1600x1200 view gives bandHeight 900, so the centered case leaves 150 to 1050
		// clear and shades 0 to 150 and 1050 to 1200.
		float w=getWidth(),h=getHeight();
		float bandHeight=w*9.f/16.f,bandTop,bandBottom;
		switch(which) {
		case 3:
			bandTop=0;
			bandBottom=bandHeight;
			break;
		case 4:
			bandTop=h-bandHeight;
			bandBottom=h;
			break;
		default:
			bandTop=h/2-bandHeight/2;
			bandBottom=h/2+bandHeight/2;
			break;
				
		}
		// When the view is shorter than w*9/16, the band edges fall outside the view, so these
		// checks skip empty shades and the returned rect reaches past the view.
		if(bandTop>0)
			canvas.drawRect(0,0,w,bandTop,shadePaint);
		if(bandBottom<h)
			canvas.drawRect(0,bandBottom,w,h,shadePaint);
		return new RectF(0,bandTop,w,bandBottom);
	}
	
	private void drawFocusAreas(Canvas canvas) {
		if(focusAreas!=null) {
			for(Iterator<DetectedFace> it=focusAreas.iterator();it.hasNext();) {
				DetectedFace fa=it.next();
				Rect r=fa.bounds;
				int viewWidth=getWidth(),viewHeight=getHeight();
				// Area coordinates range from -1000 to 1000 and are mapped onto the view
				Rect rscaled;
				rscaled=new Rect(r);
				// Shifting by 1000 moves the range to 0..2000 before scaling; e.g. a left edge of
				// -500 on a 1000-pixel-wide view becomes 500, then 500/2000*1000 = 250.
				rscaled.offset(1000,1000);
				rscaled.left=(int)((float)rscaled.left/2000.f*(float)viewWidth);
				rscaled.top=(int)((float)rscaled.top/2000.f*(float)viewHeight);
				rscaled.right=(int)((float)rscaled.right/2000.f*(float)viewWidth);
				rscaled.bottom=(int)((float)rscaled.bottom/2000.f*(float)viewHeight);
				
				Rect inner=new Rect(rscaled);
				// inner and outer sit half a stroke inside and outside the centre line, so the
				// hairline outlines trace both edges of the green stroke; an 8-pixel stroke puts
				// them 4 pixels to each side.
				inner.inset((int)(focusStrokeWidth/2.f),(int)(focusStrokeWidth/2.f));
				
				Rect outer=new Rect(rscaled);
				outer.inset(-(int)(focusStrokeWidth/2.f),-(int)(focusStrokeWidth/2.f));
				
				// The green stroke goes first so the black outlines land on top of its edges.
				canvas.drawRect(rscaled,focusPaint);
				canvas.drawRect(inner,focusBorderPaint);
				canvas.drawRect(outer,focusBorderPaint);
			}
		}
	}

	/**
	 * Draw a golden ratio spiral starting from one of the four corners (0 to 3).
	 */
	private void drawGoldenSpiral(Canvas canvas,RectF r,int initialCorner) {		
		// Other corner values draw nothing. Each of the 12 passes splits cur into a cell holding
		// 0.61803 of its width or height (phi and phi1 sum to 1) and a remainder next. It then
		// adds one quarter arc in the cell and continues in the remainder.
		if(initialCorner>=0&&initialCorner<=3) {
			final float phi=0.61803f,phi1=0.38197f;
			int direction=0,arcsLeft=12;
			int startAngle=0,sweepAngle=90;
			RectF cur,next,arc;
			Path spiralPath=new Path();
			cur=new RectF(r);
			arc=new RectF();
			next=new RectF();
			// The angle picks which quarter of the oval is drawn and the direction picks the side
			// the cell takes; e.g. corner 0 on a 1000x618 r gives a 618x618 cell at x 382..1000
			// and a remainder at x 0..382.
			switch(initialCorner) {
			case 0:
				startAngle=0;
				direction=0;
				break;
			case 1:
				startAngle=-90;
				direction=0;
				break;
			case 2:
				startAngle=90;
				direction=2;
				break;
			case 3:
				startAngle=180;
				direction=2;
				break;
			}
			while(arcsLeft-->0) {				
				switch(direction) {
				case 0: // right
					arc.set(cur.right-cur.width()*phi,cur.top,cur.right,cur.bottom);
					next.set(cur.left,cur.top,cur.right-cur.width()*phi,cur.bottom);
					break;
				case 1: // bottom
					arc.set(cur.left,cur.bottom-cur.height()*phi,cur.right,cur.bottom);
					next.set(cur.left,cur.top,cur.right,cur.bottom-cur.height()*phi);
					break;
				case 2: // left
					arc.set(cur.left,cur.top,cur.right-cur.width()*phi1,cur.bottom);
					next.set(cur.right-cur.width()*phi1,cur.top,cur.right,cur.bottom);
					break;
				case 3: // top
					arc.set(cur.left,cur.top,cur.right,cur.bottom-cur.height()*phi1);
					next.set(cur.left,cur.bottom-cur.height()*phi1,cur.right,cur.bottom);
					break;
				}
				// The rectangle is doubled so that a quarter of the oval fills the cell
				switch(startAngle) {
				// Canvas angles run clockwise from the positive x axis, so 0 to 90 degrees is the
				// oval's bottom-right quarter; growing the cell up and left makes it exactly that
				// quarter, and each other case grows the cell to match the quarter its angle
				// sweeps.
				case 0:
					arc.top-=arc.height();
					arc.left-=arc.width();
					break;
				case -90:
					arc.left-=arc.width();
					arc.bottom+=arc.height();
					break;
				case 180:
					arc.right+=arc.width();
					arc.bottom+=arc.height();
					break;
				case 90:
					arc.right+=arc.width();
					arc.top-=arc.height();
					break;
				}
				spiralPath.addArc(arc,startAngle,sweepAngle);
				
				// Corners 0 and 3 turn clockwise and corners 1 and 2 turn the other way. Both keep
				// startAngle in (-180, 180], so it always hits one of the four cases above, e.g.
				// 180+90 = 270 wraps to -90.
				if(initialCorner==0||initialCorner==3) {
					startAngle=startAngle+90;
					if(startAngle>180)
						startAngle-=360;
					direction++;
					if(direction>3)
						direction=0;
				} else {
					startAngle=startAngle-90;
					if(startAngle<=-180)
						startAngle+=360;
					direction--;
					if(direction<0)
						direction=3;
					
				}
				cur.set(next);
			}
			// Antialiasing smooths the curves and is turned off again so later draws with
			// linePaint keep their default.
			linePaint.setAntiAlias(true);
			canvas.drawPath(spiralPath,linePaint);
			linePaint.setAntiAlias(false);
		}
	}
	
	/**
	 * Draw horizontal bands to make the area outside of a centered 2.35:1 region translucid.
	 * 
	 * @return the rectangular region between the bands
	 */
	private RectF drawCinemaBands(Canvas canvas) {
		// Example: a 2350-pixel-wide view gives a 1000-pixel band. Both shade rects are drawn
		// without the edge checks drawBands makes.
		float w=getWidth(),h=getHeight();
		float bandHeight=w/2.35f;
		float bandTop=h/2.f-bandHeight/2.f,bandBottom=h/2.f+bandHeight/2.f;
		canvas.drawRect(0,0,w,bandTop,shadePaint);
		canvas.drawRect(0,bandBottom,w,h,shadePaint);
		return new RectF(0,bandTop,w,bandBottom);
	}

	public final int getAspectMode() {
		return aspectMode;
	}

	public final void setAspectMode(int aspectMode) {
		this.aspectMode = aspectMode;
		invalidate();
	}
	
	/**
	 * -1, -2 and -3 pass 1, 2 and 4 to CameraUtils.dpToPx; any other value is used directly as the
	 * stroke width. No invalidate is made, so the new width shows from the next draw.
	 */
	public final void setLineWidth(int linewidth) {
		switch(linewidth) {
		case -1:
			linePaint.setStrokeWidth(CameraUtils.dpToPx(1.f,getResources()));
			break;
		case -2:
			linePaint.setStrokeWidth(CameraUtils.dpToPx(2.f,getResources()));
			break;
		case -3:
			linePaint.setStrokeWidth(CameraUtils.dpToPx(4.f,getResources()));
			break;
		default:
			linePaint.setStrokeWidth(linewidth);
			break;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		RectF r;
		float viewWidth,viewHeight;
		float left,right,top,bottom;
		float h3,h3_1,h3_2,v3_1,v3_2;
		// Mask
		
		if(aspectMode!=0) {
			// Each case shades outside its region and sets r to the area the grid is drawn in.
			switch(aspectMode) {
			case 2:
			case 3:
			case 4:
				// Mode 3 aligns the band to the top, mode 4 to the bottom, and mode 2 centers it
				// through drawBands' default branch.
				r=drawBands(canvas, aspectMode);
				break;
			// Modes 6 and 7 shade both the centered 16:9 and 2.35:1 bands, with overlaps darker;
			// mode 6 grids the 2.35:1 region and mode 7 grids the 16:9 one.
			case 6:
				drawBands(canvas, 2);
				r=drawCinemaBands(canvas);
				break;
			case 7:
				drawCinemaBands(canvas);
				r=drawBands(canvas, 2);
				break;
			case 8: 				
				viewWidth=getWidth();viewHeight=getHeight();
				// 3:2 frame: wider views get side bars, others get top and bottom bars; e.g.
				// 2000x1000 has ratio 2, so h3 = 1500, left = 250 and right = 1750.
				if(viewWidth/viewHeight>1.5) {
					h3=(viewHeight*1.5f); left=(viewWidth/2.f-h3/2.f); right=(viewWidth/2.f+h3/2.f);
					canvas.drawRect(0,0,left,viewHeight,shadePaint);
					canvas.drawRect(right,0,viewWidth,viewHeight,shadePaint);
					r=new RectF(left,0,right,viewHeight);
				} else {
					h3=(viewWidth/1.5f); top=(viewHeight/2.f-h3/2.f); bottom=(viewHeight/2.f+h3/2.f);
					canvas.drawRect(0,0,viewWidth,top,shadePaint);
					canvas.drawRect(0,bottom,viewWidth,viewHeight,shadePaint);
					r=new RectF(0,top,viewWidth,bottom);
				}
				break;
			// Same centered 2.35:1 mask as drawCinemaBands, computed inline.
			case 5:
				viewWidth=getWidth();viewHeight=getHeight();
				h3=(viewWidth/2.35f); top=(viewHeight/2.f-h3/2.f); bottom=(viewHeight/2.f+h3/2.f);
				canvas.drawRect(0,0,viewWidth,top,shadePaint);
				canvas.drawRect(0,bottom,viewWidth,viewHeight,shadePaint);
				r=new RectF(0,top,viewWidth,bottom);
				break;
			case 9:
			case 10:
			case 11:			
				viewWidth=getWidth();viewHeight=getHeight();
		        // The 5% frame is drawn first, then the 10% frame. Both are translucent, so the
		        // outer 5% strip is shaded twice and ends up darker.
		        h3_1=(viewWidth*0.05f);  h3_2=(viewHeight*0.05f); // 5% margins
		        v3_1=(viewWidth*0.1f); v3_2=(viewHeight*0.1f); // 10% margins
		        
		        // Large area
		        canvas.drawRect(0,0,h3_1,viewHeight,shadePaint);
		        canvas.drawRect(h3_1,0,viewWidth,h3_2,shadePaint);
		        canvas.drawRect(viewWidth-h3_1,h3_2,viewWidth,viewHeight,shadePaint);
		        canvas.drawRect(h3_1,viewHeight-h3_2,viewWidth-h3_1,viewHeight,shadePaint);
		        
		        // Medium area
		        canvas.drawRect(0,0,v3_1,viewHeight,shadePaint);
		        canvas.drawRect(v3_1,0,viewWidth,v3_2,shadePaint);
		        canvas.drawRect(viewWidth-v3_1,v3_2,viewWidth,viewHeight,shadePaint);
		        canvas.drawRect(v3_1,viewHeight-v3_2,viewWidth-v3_1,viewHeight,shadePaint);
				
		        // Mode 9 grids the full view, mode 10 the inside of the 5% frame and mode 11 the
		        // inside of the 10% frame.
		        switch(aspectMode) {
		        case 10:
		        	r=new RectF(h3_1,h3_2,viewWidth-h3_1,viewHeight-h3_2);
		        	break;
		        case 11:
		        	r=new RectF(v3_1,v3_2,viewWidth-v3_1,viewHeight-v3_2);
		        	break;
		        default:
		        	r=new RectF(0,0,viewWidth,viewHeight);
		        	break;
		        }
				break;
			case 12:
			case 13:
			case 14:
				viewWidth=getWidth();
				viewHeight=getHeight();
				// The same two frames are applied inside a centered 2.35:1 band. Horizontal
				// margins use the view width, while vertical margins use the band height h3
				// measured in from the band's top and bottom, since viewHeight-(top+m) equals
				// bottom-m. The area outside the band is shaded once more.
				h3=(viewWidth/2.35f); top=(viewHeight/2.f-h3/2.f); bottom=(viewHeight/2.f+h3/2.f);				
				
				h3_1=viewWidth*0.05f;            h3_2=h3*0.05f;
				v3_1=viewWidth*0.1f;             v3_2=h3*0.1f;
				
				canvas.drawRect(0,0,h3_1,viewHeight,shadePaint);
				canvas.drawRect(h3_1,0,viewWidth,top+h3_2,shadePaint);
				canvas.drawRect(viewWidth-h3_1,top+h3_2,viewWidth,viewHeight,shadePaint);
				canvas.drawRect(h3_1,viewHeight-(top+h3_2),viewWidth-h3_1,viewHeight,shadePaint);
				
		        canvas.drawRect(0,0,v3_1,viewHeight,shadePaint);
		        canvas.drawRect(v3_1,0,viewWidth,top+v3_2,shadePaint);
		        canvas.drawRect(viewWidth-v3_1,top+v3_2,viewWidth,viewHeight,shadePaint);
		        canvas.drawRect(v3_1,viewHeight-(top+v3_2),viewWidth-v3_1,viewHeight,shadePaint);
		        
		        canvas.drawRect(0,0,viewWidth,top,shadePaint);
				canvas.drawRect(0,bottom,viewWidth,viewHeight,shadePaint);
				
				// Mode 12 grids the whole band, mode 13 the inside of the 5% frame and mode 14 the
				// inside of the 10% frame.
				switch(aspectMode) {
				case 13:
					r=new RectF(h3_1,top+h3_2,viewWidth-h3_1,viewHeight-(top+h3_2));
					break;
				case 14:
					r=new RectF(v3_1,top+v3_2,viewWidth-v3_1,viewHeight-(top+v3_2));
					break;
				default:
					r=new RectF(0,top,viewWidth,bottom);
					break;
				}
				break;
			default:
				// Mode 1 and any unlisted code: a centered square as tall as the view, with side
				// bars; e.g. a 1600x900 view keeps 350 to 1250 clear.
				viewWidth=getWidth();
				viewHeight=getHeight();
				canvas.drawRect(0,0,viewWidth/2.f-viewHeight/2.f,viewHeight,shadePaint);
				canvas.drawRect(viewWidth/2.f+viewHeight/2.f,0,viewWidth,viewHeight,shadePaint);
				r=new RectF(viewWidth/2.f-viewHeight/2.f,0,viewWidth/2.f+viewHeight/2.f,viewHeight);
				break;
			} 
		} else
			r=new RectF(0,0,getWidth(),getHeight());
		// Grid codes: 1 thirds, 2 quarters, 3 centre cross, 4 and 5 a diagonal with
		// perpendiculars, 6 to 9 golden spirals; any other code draws nothing.
		switch(gridType) {
		case 1:
			float grid_width=r.width(),grid_height=r.height();			
			h3_1=r.left+grid_width/3.f;
			h3_2=r.left+grid_width*2.f/3.f;
			v3_1=r.top+grid_height/3.f;
			v3_2=r.top+grid_height*2.f/3.f;
			canvas.drawLine(r.left,v3_1,r.right,v3_1,linePaint);
			canvas.drawLine(r.left,v3_2,r.right,v3_2,linePaint);
			canvas.drawLine(h3_1,r.top,h3_1,r.bottom,linePaint);
			canvas.drawLine(h3_2,r.top,h3_2,r.bottom,linePaint);
			break;
		case 2:
			grid_width=r.width();
			grid_height=r.height();			
			h3_1=r.left+grid_width/4.f;
			h3_2=r.left+grid_width/2.f;
			float h3_3=r.left+grid_width*3.f/4.f;
			v3_1=r.top+grid_height/4.f;
			v3_2=r.top+grid_height/2.f;
			float v3_3=r.top+grid_height*3.f/4.f;
			
			canvas.drawLine(r.left,v3_1,r.right,v3_1,linePaint);
			canvas.drawLine(r.left,v3_2,r.right,v3_2,linePaint);
			canvas.drawLine(r.left,v3_3,r.right,v3_3,linePaint);
			canvas.drawLine(h3_1,r.top,h3_1,r.bottom,linePaint);
			canvas.drawLine(h3_2,r.top,h3_2,r.bottom,linePaint);
			canvas.drawLine(h3_3,r.top,h3_3,r.bottom,linePaint);
			break;
		case 3:
			canvas.drawLine(r.left,(r.top+r.bottom)/2.f,r.right,(r.top+r.bottom)/2.f,linePaint);
			canvas.drawLine((r.left+r.right)/2.f,r.top,(r.left+r.right)/2.f,r.bottom,linePaint);
			break;
		case 4:
			// Diagonal with perpendiculars from the other two corners
			double alpha=Math.atan(r.height()/r.width());
			double beta=Math.PI/2-alpha;
			// x and y reduce to w*w*h/(w*w+h*h) and w*h*h/(w*w+h*h), the rise and run from a
			// corner to the foot of its perpendicular on the diagonal. For 4x3, x = 1.92 and y =
			// 1.44, so the foot from bottom-left is at (1.44, 1.08), on the diagonal since
			// 1.08/1.44 = 3/4.
			double x=r.width()/(1/Math.tan(beta)+1/Math.tan(alpha));
			double y=x/Math.tan(beta);
			linePaint.setAntiAlias(true);
			canvas.drawLine(r.left,r.top,r.right,r.bottom,linePaint);
			canvas.drawLine(r.left,r.bottom,(float)y+r.left,r.bottom-(float)x,linePaint);
			canvas.drawLine(r.right,r.top,r.right-(float)y,r.top+(float)x,linePaint);
			linePaint.setAntiAlias(false);
			break;
		case 5:
			// Mirror of case 4: the diagonal runs bottom-left to top-right, and perpendiculars
			// drop from the top-left and bottom-right corners with the same x and y.
			alpha=Math.atan(r.height()/r.width());
			beta=Math.PI/2-alpha;
			x=r.width()/(1/Math.tan(beta)+1/Math.tan(alpha));
			y=x/Math.tan(beta);
			linePaint.setAntiAlias(true);
			canvas.drawLine(r.left,r.bottom,r.right,r.top,linePaint);
			canvas.drawLine(r.left,r.top,(float)y+r.left,r.top+(float)x,linePaint);
			canvas.drawLine(r.right,r.bottom,r.right-(float)y,r.bottom-(float)x,linePaint);
			linePaint.setAntiAlias(false);
			break;
		case 6:
		case 7:
		case 8:
		case 9:
			// Grid types 6 to 9 map to initialCorner 0 to 3.
			drawGoldenSpiral(canvas, r, gridType-6);
			break;
		default:
			break;
		}
		
		// Focus rectangles come last so they sit above the mask and grid, and they use the full
		// view rather than r.
		drawFocusAreas(canvas);
		super.onDraw(canvas);
	}
}
