/*
 * Binds the dialog_exit layout's yes and no buttons to the host activity kept in the field. The
 * dialog never closes itself on back, because onBackPressed is overridden without calling super.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import memory.games.kids.brain.teaser.R;

/**
 * Asks whether to leave. Yes finishes the activity, no only dismisses the dialog. A back press
 * while it shows goes on to the activity, whose second back press closes it.
 */
public class ExitDialog extends Dialog {
    /**
     * The activity that yes finishes and that receives every back press; it may differ from the
     * context given to super.
     */
    public final Activity activity;

    public ExitDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, since window features must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);

        findViewById(R.id.yesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Dismissing before finish takes the dialog window down while its activity
                    // still exists.
                    dismiss();
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }
}
