/*
 * Shows a two-page pager with a read page and a write page, then opens one USB device and claims
 * its first interface that has both a bulk IN and a bulk OUT endpoint. A background thread reads
 * packets from the IN endpoint and hands each one to the UI thread, which appends it to the read
 * page's text view. The write page calls writeDataToSerial, which sends through the connection and
 * OUT endpoint that openDevice stored in static fields. onDestroy closes that connection and
 * clears it.
 */
package com.telnevan;

import java.nio.ByteBuffer;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class SerialCommunicationFragmentActivity extends FragmentActivity {
	/**
	 * Static and package-visible, so it outlives the activity instance and tests can read it; null
	 * means no device is open.
	 */
	static UsbDeviceConnection mConnection;
	private static UsbEndpoint mEndpointOut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frag);
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Any position other than 0 gives the write page; getCount keeps positions to 0
				// and 1.
				return position == 0 ? FragmentRead.newInstance("Read") : FragmentWrite.newInstance("Write");
			}

			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return position == 0 ? "Read" : "Write";
			}
		});

		// The device that USB_DEVICE_ATTACHED brings, else the first one the app may use.
		UsbManager manager = (UsbManager) getSystemService(Context.USB_SERVICE);
		UsbDevice device = (UsbDevice) getIntent().getParcelableExtra(UsbManager.EXTRA_DEVICE);
		// The device from the intent is never replaced, because the null check blocks it;
		// otherwise the first permitted device in the map's iteration order is taken.
		for (UsbDevice d : manager.getDeviceList().values()) {
			if (device == null && manager.hasPermission(d)) {
				device = d;
			}
		}
		if (device != null) {
			openDevice(manager, device);
		}
	}

	/** Claims the interface with a bulk IN and a bulk OUT endpoint (a CDC device's data interface). */
	private void openDevice(UsbManager manager, UsbDevice device) {
		for (int i = 0; i < device.getInterfaceCount(); i++) {
			UsbInterface usbInterface = device.getInterface(i);
			UsbEndpoint in = null;
			UsbEndpoint out = null;
			// If an interface has several bulk endpoints in the same direction, the last one
			// listed wins.
			for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
				UsbEndpoint endpoint = usbInterface.getEndpoint(j);
				if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
					if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
						in = endpoint;
					} else {
						out = endpoint;
					}
				}
			}
			// Only the first interface with both endpoints is tried; the return means a failed
			// open or claim never falls through to later interfaces.
			if (in != null && out != null) {
				UsbDeviceConnection connection = manager.openDevice(device);
				// Passing true as force lets the claim detach a kernel driver that holds the
				// interface.
				if (connection != null && connection.claimInterface(usbInterface, true)) {
					// The fields are set only after the claim succeeds, so writes never go to an
					// unclaimed interface.
					mConnection = connection;
					mEndpointOut = out;
					startReading(connection, in);
				}
				return;
			}
		}
	}

	/** Reads the IN endpoint a packet at a time until the connection closes. */
	private void startReading(final UsbDeviceConnection connection, final UsbEndpoint in) {
		new Thread(new Runnable() {
			public void run() {
				UsbRequest request = new UsbRequest();
				request.initialize(connection, in);
				// One packet's room, e.g. a 64-byte max packet size gives a 64-byte buffer, so
				// each pass delivers at most that many bytes.
				ByteBuffer buffer = ByteBuffer.allocate(in.getMaxPacketSize());
				// Only this request is queued on the connection, so requestWait returning anything
				// else, or queue failing, ends the loop.
				while (request.queue(buffer) && connection.requestWait() == request) {
					final String text = new String(buffer.array(), 0, buffer.position());
					// The bytes are already copied into text, so clearing resets position to 0 for
					// the next queue.
					buffer.clear();
					runOnUiThread(new Runnable() {
						public void run() {
							// Needs the read page's static views to be set before the first packet
							// arrives.
							FragmentRead.mTvSerial.append(text);
							// Scrolls after the new text is laid out, so that the last line shows.
							FragmentRead.mSvText.post(new Runnable() {
								public void run() {
									FragmentRead.mSvText.fullScroll(View.FOCUS_DOWN);
								}
							});
						}
					});
				}
				request.close();
			}
		}).start();
	}

	/** Sends the write box's text to the device; with no device it sends nothing. */
	public static void writeDataToSerial() {
		if (mConnection != null) {
			// Uses the default charset and adds no line ending; the whole box goes out as one
			// transfer.
			byte[] data = FragmentWrite.etWrite.getText().toString().getBytes();
			// Blocks the calling thread, the UI thread when a button calls it, for up to 1000 ms.
			mConnection.bulkTransfer(mEndpointOut, data, data.length, 1000);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mConnection != null) {
			// Nulling the field turns later writeDataToSerial calls into no-ops.
			mConnection.close();
			mConnection = null;
		}
	}
}
