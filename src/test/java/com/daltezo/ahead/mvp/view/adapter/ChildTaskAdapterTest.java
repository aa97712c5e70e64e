package com.daltezo.ahead.mvp.view.adapter;

import com.daltezo.ahead.bean.response.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The daily task list hands its tasks down to the task rows: one row per task, the two fixed rows
 * only when there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildTaskAdapterTest {

    @Test
    public void everyTaskGetsARowAndNoTasksLeaveTheTwoFixedRows() {
        assertEquals(3, new ChildTaskAdapter(Arrays.asList(new Task(), new Task(), new Task()), RuntimeEnvironment.getApplication()).getItemCount());
        assertEquals(2, new ChildTaskAdapter(null, RuntimeEnvironment.getApplication()).getItemCount());
    }
}
