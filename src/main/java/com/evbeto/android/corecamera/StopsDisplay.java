/*
 * Draws a horizontal scale of signed step values, with a red indicator bar and optional white
 * marks around it. Each stop index from minStops to maxStops is labelled with its index times
 * stepSize and spaced evenly between the two end labels. Zero is drawn as a pointer instead of
 * text. The setters only store fields: redraw() triggers onDraw, and onMeasure sizes the width
 * from the same labels.
 */
package com.evbeto.android.corecamera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

public class StopsDisplay extends View
{
  /**
   * Scale ends are step indices, not values: a stop shows its index times stepSize, so the
   * defaults -4..4 at step 0.5 show -2 to +2.
   */
  private int maxStops;
  private int minStops;
  private float stepSize;
  private int indicatorPosition;
  /**
   * markCount includes the indicator's own slot, and markSpacing is counted in step indices.
   * Either one at zero turns the marks off.
   */
  private int markCount;
  private int markSpacing;

  private Paint textPaint;
  private Paint indicatorPaint;
  private Path triangularPath;
  private boolean compactDisplay;

  public StopsDisplay( Context context )
  {
    super( context );
    initPaints();
  }

  public StopsDisplay( Context context , AttributeSet attrs )
  {
    super( context , attrs );
    initPaints();
    // CompactDisplay defaults to false when the attribute is absent.
    TypedArray a = context.obtainStyledAttributes( attrs , R$styleable.StopsDisplay );
    compactDisplay = a.getBoolean( R$styleable.StopsDisplay_CompactDisplay , false );
    a.recycle();
  }

  private void initPaints()
  {
    this.textPaint = new Paint();
    this.textPaint.setColor( Color.WHITE );
    this.textPaint.setTextAlign( Paint.Align.CENTER );
    this.textPaint.setShadowLayer( 3.0F , 0.0F , 0.0F , Color.BLACK );
    this.textPaint.setAntiAlias( true );
    this.indicatorPaint = new Paint();
    this.indicatorPaint.setColor( 0xFFFF0000 );
    this.triangularPath = new Path();
    this.maxStops = 4;
    this.minStops = -4;
    this.stepSize = 0.5F;
    this.indicatorPosition = 0;
    this.markCount = 0;
    this.markSpacing = 0;
  }

  public final int getMaxStops()
  {
    return this.maxStops;
  }

  public final void setStepSize( float step_size )
  {
    this.stepSize = step_size;
  }

  public final void setMaxStops( int max_stops )
  {
    this.maxStops = max_stops;
  }

  public final int getMinStops()
  {
    return this.minStops;
  }

  public final void setMinStops( int min_stops )
  {
    this.minStops = min_stops;
  }

  public final int getIndicatorPosition()
  {
    return this.indicatorPosition;
  }

  public final void setIndicatorPosition( int indicator_position )
  {
    this.indicatorPosition = indicator_position;
  }

  public final void enableCompactDisplay()
  {
    this.compactDisplay = true;
  }

  public final void setMarkCount( int mark_count )
  {
    this.markCount = mark_count;
  }

  public final void redraw()
  {
    // The setters only store fields; this invalidation is what makes their changes appear in the
    // next onDraw.
    invalidate();
  }

  public final void setMarkSpacing( int mark_spacing )
  {
    this.markSpacing = mark_spacing;
  }

  @Override
  protected void onDraw( Canvas canvas )
  {
    super.onDraw( canvas );
    // Labels sit on a baseline at a third of the height, and the bars below use the band from h/2
    // to 5h/6.
    this.textPaint.setTextSize( getHeight() / 3.0F );
    // Positive values get a leading plus and at most one fraction digit, so 1.0 prints as +1.
    DecimalFormat df = new DecimalFormat( "+#.#;-#.#" );
    int intervals = this.maxStops - this.minStops;
    float min_stop_text_width = this.textPaint.measureText( df.format( this.minStops * this.stepSize ) );
    float max_stop_text_width = this.textPaint.measureText( df.format( this.maxStops * this.stepSize ) );
    float zero_stop_triangle_half_width = this.textPaint.measureText( "0" ) / 2.0F;
    float display_bar_half_width = zero_stop_triangle_half_width / 2.0F;
    // Each end label's width is reserved and the rest is split evenly. For example, width 300, end
    // labels 30 each and range -4..4 give (300-60)/8 = 30 px per step, and stop i sits at
    // (i+4)*30+30.
    float mark_width = (getWidth() - min_stop_text_width - max_stop_text_width) / intervals;
    for ( int i = this.minStops; i <= this.maxStops; i++ )
    {
      float current_stop_value = this.stepSize * i;
      // With i an integer this matches only at i == 0, or at every stop when stepSize is 0.
      if ( current_stop_value == 0.0F )
      {
        // The zero stop is drawn as a pointer shape instead of a label
        this.triangularPath.reset();
        // The outline is as wide as a "0": its tip is on the baseline at h/3, its shoulders at
        // 2h/9 and its flat top at h/9, using integer division. A height of 90 gives 30, 20 and
        // 10.
        this.triangularPath.moveTo( (i - this.minStops) * mark_width + min_stop_text_width , getHeight() / 3 );
        this.triangularPath.lineTo( (i - this.minStops) * mark_width + min_stop_text_width - zero_stop_triangle_half_width , getHeight() * 2 / 9 );
        this.triangularPath.lineTo( (i - this.minStops) * mark_width + min_stop_text_width - zero_stop_triangle_half_width , getHeight() * 1 / 9 );
        this.triangularPath.lineTo( (i - this.minStops) * mark_width + min_stop_text_width + zero_stop_triangle_half_width , getHeight() * 1 / 9 );
        this.triangularPath.lineTo( (i - this.minStops) * mark_width + min_stop_text_width + zero_stop_triangle_half_width , getHeight() * 2 / 9 );
        this.triangularPath.close();
        canvas.drawPath( this.triangularPath , this.textPaint );
      }
      else
      {
        String display_string = df.format( current_stop_value );
        // True when the value has a fraction at one-decimal precision: 1.5 is compared with 2
        // (true), while 2.0 is compared with 2 (false).
        boolean step_size_is_decimal = Math.round( 10.0F * current_stop_value ) / 10.0D != Math.round( current_stop_value );
        // More than 20 intervals forces compact mode. For example, with -12..12 at 0.5 the
        // half-steps draw as dots while whole values keep their labels.
        boolean compact_display_required = this.compactDisplay || this.maxStops - this.minStops > 20;
        if ( step_size_is_decimal && compact_display_required )
        {
          display_string = ".";
        }
        canvas.drawText( display_string , (i - this.minStops) * mark_width + min_stop_text_width , getHeight() / 3 , this.textPaint );
      }
    }
    // Marks are drawn only if the whole run fits between the scale's end values. (markCount - 1) /
    // 2 is integer division, so counts 3 and 4 both give one mark per side; indicator 0, markCount
    // 3 and spacing 2 put marks at -2 and 2.
    if ( (this.markCount > 0) && (this.markSpacing > 0) && (this.indicatorPosition * this.stepSize - (this.markCount - 1) / 2 * this.markSpacing * this.stepSize >= this.minStops * this.stepSize) && (this.indicatorPosition * this.stepSize + (this.markCount - 1) / 2 * this.markSpacing * this.stepSize <= this.maxStops * this.stepSize) )
    {
      for ( int j = this.indicatorPosition - (this.markCount - 1) / 2 * this.markSpacing; j <= this.indicatorPosition + (this.markCount - 1) / 2 * this.markSpacing; j += this.markSpacing )
      {
        // The indicator's own slot is skipped; the red bar drawn after the loop marks it.
        if ( j != this.indicatorPosition )
        {
          // This is the bar's right edge, a quarter "0" width past the stop, so the rectangle is
          // half a "0" wide and centred on the stop.
          float ms_left_x = (j - this.minStops) * mark_width + min_stop_text_width + display_bar_half_width;
          canvas.drawRect( ms_left_x - zero_stop_triangle_half_width , getHeight() / 2 , ms_left_x , getHeight() * 5 / 6 , this.textPaint );
        }
      }
    }
    float indicator_left_x = (this.indicatorPosition - this.minStops) * mark_width + min_stop_text_width + display_bar_half_width;
    canvas.drawRect( indicator_left_x - zero_stop_triangle_half_width , getHeight() / 2 , indicator_left_x , getHeight() * 5 / 6 , this.indicatorPaint );
  }

  @Override
  protected void onMeasure( int widthMeasureSpec , int heightMeasureSpec )
  {
    int desired_width = 0;
    int widthMode = View.MeasureSpec.getMode( widthMeasureSpec );
    int widthSize = View.MeasureSpec.getSize( widthMeasureSpec );
    // With EXACTLY, the parent's width is used as given.
    if ( widthMode == View.MeasureSpec.EXACTLY )
    {
      desired_width = widthSize;
    }
    else
    {
      // Each label gets a leading space here and a trailing one in the sum, which pads the
      // estimate. Zero is measured as text, though onDraw draws it as a pointer.
      DecimalFormat df = new DecimalFormat( " +#.#; -#.#" );
      // The height offered by the parent, as the view may not have been laid out yet.
      this.textPaint.setTextSize( View.MeasureSpec.getSize( heightMeasureSpec ) / 3.0F );
      for ( int i = this.minStops; i <= this.maxStops; i++ )
      {
        float current_stop_value = i * this.stepSize;
        // The int cast truncates the running total after each label.
        desired_width = (int)(desired_width + this.textPaint.measureText( df.format( current_stop_value ) + " " ));
      }
      // With AT_MOST, the content width is capped at the offered size. With
      // UNSPECIFIED, the full sum is used.
      if ( widthMode == View.MeasureSpec.AT_MOST )
      {
        desired_width = Math.min( desired_width , widthSize );
      }
    }
    int desired_height = 0;
    int heightMode = View.MeasureSpec.getMode( heightMeasureSpec );
    int heightSize = View.MeasureSpec.getSize( heightMeasureSpec );
    if ( heightMode == View.MeasureSpec.EXACTLY )
    {
      desired_height = heightSize;
    }
    else if ( heightMode == View.MeasureSpec.AT_MOST )
    {
      // The scale is drawn in fractions of its height, so it takes all the height offered.
      desired_height = heightSize;
    }
    setMeasuredDimension( desired_width , desired_height );
  }
}
