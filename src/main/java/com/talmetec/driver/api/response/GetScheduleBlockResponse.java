/*
 * Carries a list of schedule blocks that is set once in the constructor; the getter hands back
 * that list itself, not a copy.
 */
package com.talmetec.driver.api.response;

import com.talmetec.driver.model.ScheduleBlock;

import java.util.ArrayList;

public class GetScheduleBlockResponse {
    private final ArrayList<ScheduleBlock> blocks;

    public GetScheduleBlockResponse(ArrayList<ScheduleBlock> blocks) {
        this.blocks = blocks;
    }

    public ArrayList<ScheduleBlock> getBlocks() {
        return blocks;
    }
}
