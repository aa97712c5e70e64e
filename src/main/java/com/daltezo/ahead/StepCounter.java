/*
 * Counts walking steps from accelerometer readings and keeps the day's total in storage.
 * onSensorChanged turns each reading into a magnitude. onMagnitude uses isStepPeak to find peaks
 * and valleys, then filters them by time gap and by swing against a threshold that adapts.
 * Accepted steps go to countStep, which adds ten steps at once when a run of ten comes in with
 * gaps of at most 3 seconds, and each further step singly after that. Totals are saved and
 * reported to the listener. checkDateChange zeroes the count on a new date, and a handler logs a
 * tracking event every five minutes.
 */
package com.daltezo.ahead;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class StepCounter implements SensorEventListener {

	public boolean wasPeak;
	public boolean isPeak;

	public float lastMagnitude;
	public float magnitude;

	public float peakValue;
	public float valleyValue;

	/**
	 * This is the smallest peak-to-valley swing that counts as a step. It starts at 2.0 and is
	 * replaced by the result of updateThreshold.
	 */
	public float threshold = 2.0f;
	private final int valueNum = 4; // 保留波幅的数量
	public float tempValue[] = new float[valueNum]; // 每次从前往后依次填充波幅值
	public int tempCount = 0; // 波幅数计数

	public int peakNum; // 连续上升的次数
	public int lastPeakNum;

	public long lastStepTimes; // 上一次检测到有效计步的时间戳
	public long preStepTimes; // 再上一次检测到有效计步的时间戳，用来与最后时间相减，检测该时间间隔是否达到阈值

	public long thisStepTimes;

	public Context context;
	public String todayDate;
	public int mCount = 0; // 步数累加器
	public int count;// 步数临时记数器

	public long lastRecordTime; // 上一次记录步数的时间戳
	public long lastWindowTime; // 本次记录步数的时间戳

	public int sensorCount;

	/**
	 * The saved count and date are restored before checkDateChange, so a count left from an
	 * earlier day is zeroed before the first report. The timer then starts with a 300000 ms
	 * (five-minute) delay.
	 */
	public StepCounter(Context context, StateListener listener) {
		this.context = context;
		stepListener = listener;

		SensorPrefs.init(context);
		mCount = (int) StepStorage.getSavedSteps(context);
		todayDate = StepStorage.getTodayDate(context);

		Map<String, String> params = new HashMap<>();
		params.put("mCount", String.valueOf(mCount));
		params.put("mTodayDate", String.valueOf(todayDate));
		EventTracker2.track(context, "jlogger_type_accelerometer_constructor", params);
		checkDateChange();
		onResume();
		notifyStepChanged();
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, 5 * 60 * 1000);
	}

	public StateListener stepListener;
	/**
	 * A Handler built without a Looper binds to the constructing thread's Looper, so this object
	 * must be created on a thread that has one.
	 */
	public final Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 0) {
				Map<String, String> todayParams = new HashMap<>();
				todayParams.put("mCount", String.valueOf(mCount));
				todayParams.put("count", String.valueOf(count));
				todayParams.put("mJLoggerSensorCount", String.valueOf(sensorCount));
				EventTracker2.track(context, "jlogger_type_accelerometer_timer", todayParams);
				// The handler clears any pending message and reposts itself, which keeps exactly
				// one five-minute timer running.
				handler.removeMessages(0);
				handler.sendEmptyMessageDelayed(0, 5 * 60 * 1000);
			}
			return false;
		}

	});

	/**
	 * The date is checked first, so the listener never receives a total from the previous day.
	 */
	public final void notifyStepChanged() {
		checkDateChange();
		int steps = mCount;
		if (stepListener != null) {
			stepListener.onProgress(steps);
		}
	}

	// ================sensor=======

	public float[] oriValues = new float[3];

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		Sensor sensor = event.sensor;
		if (Sensor.TYPE_ACCELEROMETER == sensor.getType()) {
			for (int i = 0; i < 3; i++) {
				oriValues[i] = event.values[i];
			}
			// This is the length of the acceleration vector, gravity included. Example: the
			// reading (0, 0, 9.81) gives 9.81.
			magnitude = (float) Math
					.sqrt(oriValues[0] * oriValues[0] + oriValues[1]
							* oriValues[1] + oriValues[2] * oriValues[2]); // 计算总体的力(G)
			onMagnitude(magnitude);
		}

	}

	public final synchronized void checkDateChange() {
		String today = getTodayDate();
		if (!today.equals(todayDate)) {
			SensorPrefs.init(context);
			mCount = 0;
			StepStorage.saveStepCount(context, mCount);
			todayDate = getTodayDate();
			StepStorage.saveTodayDate(context, todayDate);
			resetSteps(0);
			EventTracker2.track(context, "jlogger_type_accelerometer_dateChangeCleanStep");

			sensorCount = 0;
			if (stepListener != null) {
				stepListener.onComplete();
			}
		}
	}

	public final void onMagnitude(float magnitude) {
		// The first reading only primes lastMagnitude. A magnitude of exactly 0 primes it again.
		if (this.lastMagnitude == 0) {
			this.lastMagnitude = magnitude;
		} else {
			// 检测到有效波峰
			if (isStepPeak(magnitude, lastMagnitude)) {
				// 计步阈值，控制效验间隔，每0.25秒以上才算有效步伐
				preStepTimes = lastStepTimes; // 设置最后时间戳
				// preStepTimes holds the time of the last accepted peak, so the difference is the
				// gap since that peak.
				thisStepTimes = System.currentTimeMillis();
				// 限制间隔，超出设置的数值才去检测算法
				if (thisStepTimes - preStepTimes >= minStepInterval) {
					// 将时间更新，进行对比两次取间隔时间算法比较
					// 检测波峰跟谷底的差大于设定值时
					if ((peakValue - valleyValue) >= threshold) {
						lastStepTimes = thisStepTimes;
						countStep();
					}
				}
				// Any swing of at least 1.3 after the 250 ms gap feeds the threshold, even one
				// that was too small to count. This lets the threshold fall, and it also moves
				// lastStepTimes forward.
				if (thisStepTimes - preStepTimes >= minStepInterval
						&& peakValue - valleyValue >= 1.3f) {
					lastStepTimes = thisStepTimes;
					threshold = updateThreshold(peakValue - valleyValue);
				}
			}
		}
		this.lastMagnitude = magnitude;
	}

	// 返回当前步数
	public int getStepCount() {

		return mCount;
	}

	/**
	 * The date string from here is what checkDateChange compares to detect a new day.
	 */
	public final String getTodayDate() {
		return DateFormatter.formatNow("yyyy-MM-dd");
	}

	/**
	 * Peaks that come less than this many milliseconds after the last accepted one are neither
	 * counted nor used for the threshold.
	 */
	public int minStepInterval = 250;

	/**
	 * The first four swings only fill the buffer, and the threshold stays unchanged. After that,
	 * the new threshold comes from the four stored swings before the new one is added; the oldest
	 * swing is then dropped and the new one appended. Example: buffer 5,6,7,6 gives an average of
	 * 6, so the threshold becomes 2.3, and the buffer becomes 6,7,6 plus the new swing.
	 */
	public final float updateThreshold(float peakAndValley) {
		float value = threshold;
		// 未满4个波幅时只记录，不更新阈值
		if (tempCount < valueNum) {
			tempValue[tempCount] = peakAndValley;
			tempCount++;
		} else {
			// 满4个波幅后根据平均值计算新阈值，并移出最早的波幅
			value = computeThreshold(tempValue, valueNum);
			for (int i = 1; i < valueNum; i++) {
				tempValue[i - 1] = tempValue[i];
			}
			tempValue[valueNum - 1] = peakAndValley;
		}
		return value;

	}

	/**
	 * 检测是否为波峰，是波峰时记录波峰值，由谷转升时记录谷值
	 *
	 * @param value     当前值
	 * @param lastValue 上一次的值
	 */
	public final boolean isStepPeak(float value, float lastValue) {
		// A peak is reported on the first falling sample after a rise, and the previous sample
		// becomes peakValue. It must follow at least two rising samples or be at least 20.
		// Example: 9, 10, 11, 10 gives two rises, so peakValue becomes 11. When a rise starts, the
		// previous sample is stored as valleyValue.
		wasPeak = isPeak;
		if (value >= lastValue) {
			peakNum++;
			isPeak = true;

		} else {
			lastPeakNum = peakNum;
			peakNum = 0;
			isPeak = false;
		}
		if (!isPeak && wasPeak) {
			if (lastPeakNum >= 2 || lastValue >= 20) {
				peakValue = lastValue;
				return true;
			}
		} else if (!wasPeak && isPeak) {
			valleyValue = lastValue;
		}
		return false;
	}

	/**
	 * Clearing count and both window times makes the next step start a new run.
	 */
	public final void resetSteps(int step) {
		mCount = step;
		count = 0;
		lastRecordTime = 0;
		lastWindowTime = 0;
	}

	/**
	 * 根据波峰值和谷值之差的平均值计算新的阈值
	 *
	 * @param tempValue 波峰值和谷值的差
	 * @param tempCount 参与计算的差值个数
	 */
	public final float computeThreshold(float tempValue[], int tempCount) {
		// The sum is divided by valueNum. Every call in this class passes valueNum as tempCount,
		// so this equals the mean. The mean is then mapped to a fixed band: 8 and up gives 4.3, 7
		// to 8 gives 3.3, 4 to 7 gives 2.3, 3 to 4 gives 2.0, and anything lower gives 1.3.
		float ave = 0;
		for (int i = 0; i < tempCount; i++) {
			ave += tempValue[i];
		}
		ave /= valueNum;
		// 数据计算总和的平均值

		if (ave >= 8) {
			ave = 4.3f;
		} else if (ave >= 7 && ave < 8) {
			ave = 3.3f;
		} else if (ave >= 4 && ave < 7) {
			ave = 2.3f;
		} else if (ave >= 3 && ave < 4) {
			ave = 2.0f;
		} else {
			ave = 1.3f;
		}
		return ave;
	}

	/**
	 * Overrides the total, stamps it with today's date and reports it without going through
	 * checkDateChange.
	 */
	public void setStepCount(int newSteps) {
		resetSteps(newSteps);
		mCount = newSteps;
		StepStorage.saveStepCount(context, mCount);
		todayDate = getTodayDate();
		StepStorage.saveTodayDate(context, todayDate);
		if (stepListener != null) {
			stepListener.onProgress(mCount);
		}
	}

	public final void countStep() {
		lastRecordTime = lastWindowTime;
		lastWindowTime = System.currentTimeMillis();
		// Example: the first step after a pause sets count to 1, and eight more steps within 3 s
		// of each other raise it to 9. The tenth step then adds all 10 at once. After that, count
		// stays at 10 and each quick step adds 1. A gap over 3 s starts a new run at 1.
		if (lastWindowTime - lastRecordTime <= 3000) {
			if (count < 9)
				count++;
			else if (count == 9) {
				count++;
				mCount += count;
				StepStorage.saveStepCount(context, mCount);
				notifyStepChanged();
			} else {
				mCount++;
				StepStorage.saveStepCount(context, mCount);
				notifyStepChanged();
			}
		} else {
			count = 1;
		}
		// sensorCount counts every step passed to countStep, including those still held in a run.
		// It is logged by the timer and cleared on a date change.
		sensorCount += 1;
	}

	public final void onResume() {
	}
}
