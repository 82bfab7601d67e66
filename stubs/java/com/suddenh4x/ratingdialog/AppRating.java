// Stand-in for com.suddenh4x.ratingdialog.AppRating, not the real library: an
// AlertDialog with a RatingBar and, for low ratings, a second dialog asking for feedback.
package com.suddenh4x.ratingdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import com.suddenh4x.ratingdialog.buttons.CustomFeedbackButtonClickListener;
import com.suddenh4x.ratingdialog.buttons.RateDialogClickListener;
import com.suddenh4x.ratingdialog.preferences.RatingThreshold;

public final class AppRating {

    private AppRating() {
    }

    public static final class Builder {
        private final Activity activity;
        private RateDialogClickListener rateLaterListener;
        private CustomFeedbackButtonClickListener feedbackListener;
        private boolean showOnlyFullStars;
        private RatingThreshold threshold = RatingThreshold.THREE;
        private boolean useCustomFeedback;
        private int feedbackMessageId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setRateLaterButtonClickListener(RateDialogClickListener listener) {
            rateLaterListener = listener;
            return this;
        }

        public Builder setShowOnlyFullStars(boolean showOnlyFullStars) {
            this.showOnlyFullStars = showOnlyFullStars;
            return this;
        }

        public Builder setRatingThreshold(RatingThreshold threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder setUseCustomFeedback(boolean useCustomFeedback) {
            this.useCustomFeedback = useCustomFeedback;
            return this;
        }

        public Builder setCustomFeedbackMessageTextId(int messageId) {
            feedbackMessageId = messageId;
            return this;
        }

        public Builder setCustomFeedbackButtonClickListener(CustomFeedbackButtonClickListener listener) {
            feedbackListener = listener;
            return this;
        }

        /**
         * Shows the rating dialog. Its view is a FrameLayout whose only child is the RatingBar;
         * "Submit" is the positive button, "Rate later" the neutral one.
         */
        public void showNow() {
            RatingBar bar = new RatingBar(activity);
            bar.setNumStars(5);
            bar.setStepSize(showOnlyFullStars ? 1f : 0.5f);
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

            new AlertDialog.Builder(activity)
                    .setTitle("How do you like this app?")
                    .setView(frame)
                    .setPositiveButton("Submit", (dialog, which) -> submit(bar.getRating()))
                    .setNeutralButton("Rate later", (dialog, which) -> rateLaterListener.onClick())
                    .show();
        }

        private void submit(float rating) {
            // Ratings at or above the threshold, and low ratings when custom feedback is off, end
            // here with no further dialog. The real library goes on to its store rating dialog or
            // its mail feedback dialog.
            if (!useCustomFeedback || rating >= threshold.ordinal()) {
                return;
            }
            EditText input = new EditText(activity);
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(feedbackMessageId))
                    .setView(input)
                    .setPositiveButton("Send",
                            (dialog, which) -> feedbackListener.onClick(input.getText().toString()))
                    .show();
        }
    }
}
