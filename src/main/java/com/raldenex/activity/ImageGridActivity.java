/*
 * A photo picker grid. It loads a serializable list of ImageItem from the intent and shows it
 * through PhotoGridAdapter. A remaining-count limit read from preferences and a Handler built from
 * this activity are also given to the adapter. The done, clear and cancel buttons, item clicks and
 * selection changes each go to a separate listener class that is handed this activity.
 */
package com.raldenex.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.raldenex.adapter.PhotoGridAdapter;
import com.raldenex.photo.ImageItem;
import com.raldenex.photo.PhotoManager;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import java.util.List;

@SuppressWarnings("unused")
public class ImageGridActivity extends BaseOffPhotoActivity {

    /** 显示数据列表的GridView */
    GridView gridView;

    /** GridView的适配器 */
    PhotoGridAdapter adapter;

    /** 完成按钮 */
    Button doneButton;

    private TextView previewText,cancelText;
    
    /**
     * Unchecked cast from the "imagelist" extra; it is handed to the adapter as is.
     */
    List<ImageItem> imageList;

    /** 照片数量的限制 */
    int remainingCount;

    /** 单例当前对象 */
    PhotoManager photoManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_grid_main_activity);
        // PhotoManager is a shared instance, initialised with this activity on each creation.
        photoManager = PhotoManager.getInstance();
        photoManager.init(ImageGridActivity.this);
        imageList = (List<ImageItem>) getIntent().getSerializableExtra(
                "imagelist");
        initGrid();
        doneButton = (Button) findViewById(R.id.photo_grid_done);
        doneButton.setOnClickListener(new ImageGridConfirmClickListener(this));
        previewText = (TextView) findViewById(R.id.photo_grid_clear);
        previewText.setOnClickListener(new ImageGridClearClickListener(this));
        cancelText = (TextView) findViewById(R.id.photo_grid_cancel);
        cancelText.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * The Handler is built during construction, so it already exists when initGrid hands it to the
     * adapter in onCreate.
     */
    Handler handler = new ImageGridHandler(this);
    
    private void initGrid() {
        // A stored "count" of 1 picks the "sn_rests" limit; any other value picks "wk_rests".
        if (PrefsHelper.getInt2(ImageGridActivity.this, "count")==1) {
            remainingCount = PrefsHelper.getInt2(ImageGridActivity.this, "sn_rests");    
        }else {
            remainingCount = PrefsHelper.getInt2(ImageGridActivity.this, "wk_rests");
        }
        
        gridView = (GridView) findViewById(R.id.photo_grid_gridview);
        // A ColorDrawable of 0 is fully transparent, so tapping a cell draws no selector
        // highlight.
        gridView.setSelector(new ColorDrawable(0)); // 选择的时候GridView的背景色
        adapter = new PhotoGridAdapter(ImageGridActivity.this, imageList, handler,remainingCount);
        gridView.setAdapter(adapter);
        // 监听复选被选中的事件，更新当前页面的值
        adapter.setSelectionListener(new ImageGridCountListener(this));
        // 添加GridView选择监听
        gridView.setOnItemClickListener(new ImageGridItemClickListener(this));
    }
}
