/*
 * Layout that shows a date and a scheme in two child text views, looked up once inflation
 * finishes; callers then set their text through setDateTime and setScheme.
 */
package in.kaka.teacher.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.kaka.teacher.R;

public class ArrangmentSetTitle extends RelativeLayout {

    private TextView dateView;
    private TextView schemeView;

    public ArrangmentSetTitle(Context context) {
        this(context, null);
    }

    public ArrangmentSetTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrangmentSetTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until onFinishInflate runs both fields are null, so the setters must not be called
        // before then; a layout lacking either id leaves that field null too.
        dateView = (TextView) findViewById(R.id.txtDate);
        schemeView = (TextView) findViewById(R.id.txtSchemeTitle);
    }

    public void setDateTime(String date) {
        dateView.setText(date);
    }

    public void setScheme(String scheme) {
        schemeView.setText(scheme);
    }
}
