/*
 * Every text given to this view passes through setText. It finds each image tag, looks its name up
 * among the package's drawables and lays an ImageSpan over the tag's characters, then hands the
 * result on as a spannable buffer.
 */
package com.midenix.driver_android.drivernew.javadoc;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that shows each "[img src=NAME/]" in its text as the drawable NAME.
 */
public class TextWithImages extends AppCompatTextView {
    /**
     * Only word characters fit the name, so a tag naming a file with a dot or a dash stays plain
     * text.
     */
    private static final Pattern IMAGE_TAG = Pattern.compile("\\[img src=(\\w+)/]");

    public TextWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = IMAGE_TAG.matcher(spannable);
        while (matcher.find()) {
            int id = getResources().getIdentifier(matcher.group(1), "drawable", getContext().getPackageName());
            // getIdentifier gives 0 for an unknown name, and that tag then stays as text.
            if (id != 0) {
                spannable.setSpan(new ImageSpan(getContext(), id), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
