/*
 * Shows the dialog_parents layout without a title bar and closes it from the close button.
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
 * A note for parents about the games, with a close button.
 */
public class ParentsDialog extends Dialog {
    public ParentsDialog(Context context, Activity activity) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_parents);

        // Dismissing is the only action; no other state changes.
        findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
