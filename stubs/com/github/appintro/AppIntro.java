// Stand-in for AppIntro for AndroidX (only a support-library build is served, which cannot hold
// androidx Fragments): shows the added slides one at a time with Skip, Next and, on the last
// slide, Done. Skip is android.R.id.button2, Next/Done android.R.id.button1.
package com.github.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> mSlides = new ArrayList<>();
    private int mPosition;
    private FrameLayout mContainer;
    private Button mNextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mContainer = new FrameLayout(this);
        mContainer.setId(View.generateViewId());
        root.addView(mContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        Button skipButton = new Button(this);
        skipButton.setId(android.R.id.button2);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(v -> onSkipPressed(mSlides.get(mPosition)));
        mNextButton = new Button(this);
        mNextButton.setId(android.R.id.button1);
        mNextButton.setOnClickListener(v -> {
            if (mPosition == mSlides.size() - 1) {
                onDonePressed(mSlides.get(mPosition));
            } else {
                showSlide(mPosition + 1);
            }
        });
        bar.addView(skipButton);
        bar.addView(mNextButton);
        root.addView(bar);
        setContentView(root);
    }

    protected void addSlide(Fragment fragment) {
        mSlides.add(fragment);
        if (mSlides.size() == 1) {
            showSlide(0);
        } else {
            mNextButton.setText("Next");
        }
    }

    /**
     * Slides change only through the Next button, with no swiping or page indicator as in
     * AppIntro.
     */
    private void showSlide(int position) {
        mPosition = position;
        getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), mSlides.get(position)).commit();
        mNextButton.setText(position == mSlides.size() - 1 ? "Done" : "Next");
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }
}
