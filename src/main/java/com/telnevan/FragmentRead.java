/*
 * Fragment that inflates the read layout and publishes its serial text view and scroll view
 * through static fields, so other code can reach them without a fragment reference; each
 * onCreateView replaces them with the newest views.
 */
package com.telnevan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

public class FragmentRead extends Fragment {
	public static TextView mTvSerial;
	public static ScrollView mSvText;
	public static ImageButton ReadBtn; 
	public static EditText etRead;
	public static Spinner readSpinner;
	
	public FragmentRead() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_read, container, false);
		
		mTvSerial = (TextView) v.findViewById(R.id.tvSerial);
		mSvText = (ScrollView) v.findViewById(R.id.svText);
		
		return v;
	}
	/**
	 * The text argument is not stored; the new fragment gets an empty argument bundle.
	 */
	public static FragmentRead newInstance(String text) {

	    FragmentRead f = new FragmentRead();
	    Bundle b = new Bundle();
	   
	    f.setArguments(b);

	    return f;
	}	
}
