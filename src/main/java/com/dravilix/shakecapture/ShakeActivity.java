/*
 * Shows one button that flips the stored service-enabled flag and starts or stops ShakeService to
 * match, then relabels the button from that flag. The stored preference, not whether the service
 * is actually running, decides both the label and what the next click does.
 */
package com.dravilix.shakecapture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dravilix.shakecapture.preference.PreferenceSetting;
import com.dravilix.shakecapture.service.ShakeService;

/**
 * The launcher's screen: one control that turns shake capture on or off.
 */
public class ShakeActivity extends Activity implements View.OnClickListener {

	private Button toggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shake);
		toggle = findViewById(R.id.toggle_shake);
		toggle.setOnClickListener(this);
		showState();
	}

	@Override
	public void onClick(View view) {
		boolean enable = !PreferenceSetting.isServiceEnable(this);
		// The flag is saved before the service intent is sent, so showState afterwards reads the
		// new value.
		PreferenceSetting.setServiceEnable(this, enable);
		Intent service = new Intent(this, ShakeService.class);
		if (enable) {
			startService(service);
		} else {
			stopService(service);
		}
		showState();
	}

	private void showState() {
		toggle.setText(PreferenceSetting.isServiceEnable(this)
				? R.string.disable_shake_to_capture
				: R.string.enable_shake_to_capture);
	}
}
