/*
 * Screen that shows an optional header and the contents of a log file, both named by the launching
 * intent's "header" and "file_name" extras. bindContent reads the extras and either shows a
 * message or starts loadLogs. loadLogs hands the file name to a PermissionHelper and registers
 * this activity as its callback. The refresh button reruns bindContent, and two floating buttons
 * jump to the top or bottom of the scroll view.
 */
package in.braneren.trainmanandroidapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.support.NoOpUtils;
import app.support.PermissionHelper;

public class ViewLocalDebugLogsActivity extends AppCompatActivity implements PermissionHelper.Callback2 {

    public TextView headerDetails;
    public TextView localLogs;

    public String fileName;
    public FloatingActionButton scrollTopButton, scrollDownButton;
    public ScrollView logsContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_local_debug_logs);

        logsContainer = findViewById(R.id.logsContainer);
        Button refreshLogs = findViewById(R.id.refreshLogs);
        headerDetails = findViewById(R.id.headerDetails);
        localLogs = findViewById(R.id.localLogs);

        scrollTopButton = findViewById(R.id.scrollTopButton);
        scrollDownButton = findViewById(R.id.scrollDownButton);

        scrollTopButton.show();
        scrollDownButton.show();
        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logsContainer.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        scrollDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logsContainer.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        refreshLogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(ViewLocalDebugLogsActivity.this);
                NoOpUtils.noOp("Refreshed");
            }
        });

        bindContent();
    }

    public static void refresh(ViewLocalDebugLogsActivity logsActivity) {
        logsActivity.bindContent();
    }

    /**
     * Rereads the extras on each call, so a refresh shows the same header and file as the
     * launching intent.
     */
    public final void bindContent() {
        String header = getIntent().getStringExtra("header");
        fileName = getIntent().getStringExtra("file_name");
        if (BranerenUtils.hasValue(header)) {
            headerDetails.setVisibility(View.VISIBLE);
            headerDetails.setText(header);
        } else {
            headerDetails.setVisibility(View.GONE);
        }
        if (PermissionHelper.hasWriteStoragePermission() || PermissionHelper.hasReadStoragePermission()) {
            localLogs.setText("Neccessary permissions not granted - Read ext or Write ext");
        } else {
            loadLogs();
        }
    }

    /**
     * Shows "Loading..." before registering the callback. When hasValue rejects the name, the
     * message includes its raw value, for example "... - null" when the extra is missing.
     */
    public final void loadLogs() {
        if (BranerenUtils.hasValue(fileName)) {
            PermissionHelper permissionHelper = new PermissionHelper(fileName);
            localLogs.setText("Loading...");
            permissionHelper.setCallback(this);
        } else {
            localLogs.setText("File name supplied is null or empty - " + fileName);
        }
    }
}
