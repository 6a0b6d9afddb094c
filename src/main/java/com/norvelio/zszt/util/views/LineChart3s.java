/*
 * Applies one shared look to an MPAndroidChart LineChart and builds the data sets and x labels
 * that are fed to it. The constructor styles the chart passed in and keeps no reference to it, so
 * afterwards the object is only a stateless helper. The single-series getDataSet turns plain
 * floats into entries indexed 0, 1, 2 and so on, matching the labels from getXAxisValues. The
 * two-series overload takes ready-made entries and colour strings, and every colour string goes
 * straight to Color.parseColor.
 */
package com.norvelio.zszt.util.views;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 曲线图的公共设置
 */
public class LineChart3s {
    public LineChart3s(LineChart mLineChart) {
        mLineChart.setDescription("");
        // This is an opaque ARGB value; the leading FF is full alpha.
        mLineChart.setBackgroundColor(0xFF1E304C);
        // Values animate along the y direction over 1000 milliseconds.
        mLineChart.animateY(1000);
        mLineChart.setDrawBorders(true);
        // 设置是否可以触摸
        mLineChart.setTouchEnabled(true);
        // 设置是否可拖拽
        mLineChart.setDragEnabled(true);
        // 设置是否可缩放
        mLineChart.setScaleEnabled(true);
        mLineChart.setGridBackgroundColor( Color.TRANSPARENT );
        mLineChart.setBorderWidth( 0f );
        mLineChart.setBorderColor( Color.rgb( 245, 245, 245 ) );
        // 是否可两指同时缩放
        mLineChart.setPinchZoom( false );
        // Only the left y axis is drawn.
        mLineChart.getAxisRight().setEnabled( false );
        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setEnabled( true );
        // 标示
        Legend mLegend = mLineChart.getLegend();
        mLegend.setForm( Legend.LegendForm.SQUARE );		// 样式
        mLegend.setPosition( Legend.LegendPosition.LEFT_OF_CHART );
        mLegend.setFormSize( 4f );// 图例大小
        // The legend's form, position and size are set, but the legend itself is hidden.
        mLegend.setEnabled( false );
        // 获取X轴
        XAxis mXAxis = mLineChart.getXAxis();
        // 设置X轴在底部
        mXAxis.setPosition( XAxis.XAxisPosition.BOTTOM );
        mXAxis.setAxisLineColor( Color.parseColor( "#000000" ) );

        // 设置横向间隔
        mXAxis.setSpaceBetweenLabels( 2 );
        // X轴栅格颜色
        mXAxis.setGridColor( Color.rgb( 245, 245, 245 ) );
        mXAxis.setTextColor( Color.parseColor( "#000000" ) );		// 文字颜色

        YAxis leftAxis=mLineChart.getAxisLeft();
        leftAxis.setAxisLineColor( Color.parseColor( "#000000" ) );
        leftAxis.setDrawGridLines(false);		// 设置不显示横向栅格
        leftAxis.setGridColor( Color.rgb( 245, 245, 245 ) );
        leftAxis.setTextColor( Color.parseColor( "#000000" ) );			// 文字颜色
        // LargeValueFormatter shortens big values with suffixes such as k or m.
        leftAxis.setValueFormatter(new LargeValueFormatter());		//设置显示的类型
        // Leaves 20 percent of the axis range empty above the highest value.
        leftAxis.setSpaceTop( 20f );
        mLineChart.invalidate();		//更新视图
        
        
    }
    
 

	public   ArrayList<LineDataSet> getDataSet(String underLineColor1, List<Float> valueSet1) {
    	ArrayList<LineDataSet> dataSets = null;
        ArrayList<Entry> valueSet1s = new ArrayList<Entry>();
        for (int i = 0; i < valueSet1.size(); i++) {
            // Each value becomes an entry whose x index is its list position. For example, [5, 7]
            // gives 5 at index 0 and 7 at index 1. A null element fails when it is unboxed.
            Entry v1e1 = new Entry(valueSet1.get(i), i);
            valueSet1s.add( v1e1 );
        }

        dataSets = new ArrayList<LineDataSet>();
        // 创建曲线对应的的显示 数据1
        LineDataSet barDataSet1 = new LineDataSet(valueSet1s, "数据1注解");
        barDataSet1.setColor( Color.parseColor( "#45a2ff" ) );
        // Per-point circle colours from getColors are used only for two or more values, because
        // getColors calls Collections.max. A single value or an empty list gets a plain white
        // circle colour.
        if (valueSet1.size() > 1) {
        	List<Integer> colors = getColors(valueSet1);
			barDataSet1.setCircleColors(colors);
		}else {
			barDataSet1.setCircleColor( Color.parseColor("#FFFFFF"));
		}
        barDataSet1.setCircleSize( 3f );
        barDataSet1.setCircleColorHole( Color.parseColor( "#ffffff" ) );
        barDataSet1.setDrawValues(false); //设置不显示折点的值
        // Color.parseColor throws IllegalArgumentException when underLineColor1 is not a colour
        // string it accepts, such as #RRGGBB.
        barDataSet1.setFillColor(Color.parseColor(underLineColor1) ); //数据线下的填充颜色

        dataSets.add(barDataSet1);
        return dataSets;
    }

	


	
	/**
	 * 控制颜色：最大值的折点为红色，其余为白色
	 */
	private List<Integer>  getColors(List<Float> valueSet1) { 
		List<Float> dataList = new ArrayList<>();
		for (Float str : valueSet1) {
			dataList.add(str);
		}

		// Collections.max throws on an empty list, but the caller only gets here with at least two
		// values.
		Float oneMax = Collections.max(valueSet1);
		List<Integer> colors = new ArrayList<>();
		// One colour is added per value, in order, so the list lines up with the circles of the
		// data set.
		for(Float a : valueSet1){
			 if (a==oneMax) {
				   colors.add(Color.parseColor( "#FF0000" ));
			}else {
				 colors.add(Color.parseColor( "#FFFFFF" ));
			}
		}
		
		return colors;
	}


	public ArrayList<String> getXAxisValues(List<String> xAxis) {
		 ArrayList<String> xValues = new ArrayList<String>();
	        for (String str : xAxis) {
	            // Concatenating with an empty string turns a null label into the text null instead
	            // of adding a null element.
	            xValues.add( "" + str );
	        }
	        return xValues;
	}
	
	
	/**
	 * valueSet2 may be null, and then only the first series is returned while outLineColor2,
	 * underLineColor2 and isDrawsFill go unused. Otherwise both series get isDrawsFill.
	 */
	public   ArrayList<LineDataSet> getDataSet(boolean isDrawsFill,List<Entry> valueSet1,List<Entry> valueSet2,String outLineColor1,String outLineColor2,String underLineColor1,String underLineColor2) {
    	ArrayList<LineDataSet>  dataSets =      new ArrayList<LineDataSet>();
        // 创建曲线对应的的显示 数据1
        LineDataSet barDataSet1 = new LineDataSet(valueSet1, "数据1注解");
        barDataSet1.setColor( Color.parseColor( outLineColor1 ) );
        barDataSet1.setCircleColor( Color.parseColor( outLineColor1 ) );
        barDataSet1.setCircleSize( 3f );
        barDataSet1.setCircleColorHole( Color.parseColor( "#ffffff" ) );
        barDataSet1.setFillColor( Color.parseColor( underLineColor1) );
        dataSets.add(barDataSet1);
        // 创建曲线对应的的显示 数据2
        if ( null != valueSet2 ){
            LineDataSet barDataSet2 = new LineDataSet(valueSet2, "数据2注解");
            barDataSet2.setColor(Color.parseColor(outLineColor2));
            barDataSet2.setCircleColor( Color.parseColor( outLineColor2 ) );
            barDataSet2.setCircleSize( 3f );
            barDataSet2.setCircleColorHole( Color.parseColor( "#ffffff" ) );
            barDataSet2.setFillColor(Color.parseColor(underLineColor2) );
            barDataSet1.setDrawFilled( isDrawsFill );
            barDataSet2.setDrawFilled( isDrawsFill );
            dataSets.add(barDataSet2);
        }
        return dataSets;
    }
    
    
    
    
}
