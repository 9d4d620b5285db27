package app.cardgame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.j_2;
import androidx.fragment.app.o_2;

import memory.games.kids.brain.teaser.R;

/**
 * Result screen. It reads level, levelData, totalTime and wordNumber from the bundle in q.
 */
public class TextResultFragment extends o_2 {
    public String levelData = "";
    public String level = "";
    public TextView resultText;

    @Override
    public final void B(Bundle bundle) {
        super.B(bundle);
        try {
            // Back press closes the hosting activity
            j_2 backCallback = new j_2(true) {
                @Override
                public final void a() {
                    try {
                        TextResultFragment.this.j().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            try {
                P().r.a(this, backCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void M(View view) {
        try {
            // Each read has its own try. If one fails, that field keeps "" and the next read still
            // runs.
            this.levelData = this.q.getString("levelData");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.level = this.q.getString("level");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.resultText = (TextView) view.findViewById(R.id.resultText);
        ImageView imageView = (ImageView) view.findViewById(R.id.homeButton);
        ((Button) view.findViewById(R.id.retryButton)).setOnClickListener(new RetryClickListener(this));
        imageView.setOnClickListener(new HomeClickListener(this));
        try {
            Bundle bundle = this.q;
            // A null bundle gives 0 for both values. getInt also returns 0 for an absent key.
            int i = bundle != null ? bundle.getInt("totalTime") : 0;
            Bundle bundle2 = this.q;
            int i2 = bundle2 != null ? bundle2.getInt("wordNumber") : 0;
            if (i / 60 > 60) {
                int i3 = i / 60;
                int i4 = i % 60;
                this.resultText.setText("you solved " + i2 + " words in " + i3 + " min " + i4 + " seconds");
            } else {
                this.resultText.setText("you solved " + i2 + " words in " + (i / 60) + " seconds");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final View C(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // Flag 4 is View.SYSTEM_UI_FLAG_FULLSCREEN, which hides the status bar while this
            // screen is built.
            j().getWindow().getDecorView().setSystemUiVisibility(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return layoutInflater.inflate(R.layout.fragment_text_result, viewGroup, false);
    }
}
