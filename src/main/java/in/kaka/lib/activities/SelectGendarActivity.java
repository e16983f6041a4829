/*
 * Lets the user pick male or female and returns the choice whenever the screen closes. The
 * extra_male extra, true by default, preselects a button. A click on either button finishes the
 * screen, and finish returns extra_male together with the chosen button's label.
 */
package in.kaka.lib.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import in.kaka.lib.R;
import in.kaka.lib.activities.base.BaseActivity;

public class SelectGendarActivity extends BaseActivity implements View.OnClickListener {
    private CompoundButton maleButton;
    private CompoundButton femaleButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_gendar_main);
        // Both buttons must already be bound by findViews at this point, as onCreate does not bind
        // them itself.
        if (getIntent().getBooleanExtra("extra_male",true)) {
            maleButton.setChecked(true);
        } else {
            femaleButton.setChecked(true);
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        maleButton = (CompoundButton) findViewById(R.id.maleButton);
        maleButton.setOnClickListener(this);
        femaleButton = (CompoundButton) findViewById(R.id.femaleButton);
        femaleButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void finish() {
        // Building the result here means Back also returns the current choice, not only a button
        // click.
        Intent data = new Intent();
        data.putExtra("extra_male", maleButton.isChecked());
        data.putExtra("extra_gendar_desc", maleButton.isChecked() ? maleButton.getText() : femaleButton.getText());
        com.orhanobut.logger.Logger.d("EXTRA_IS_MALE = %b", maleButton.isChecked());
        setResult(RESULT_OK, data);
        super.finish();
    }
}
