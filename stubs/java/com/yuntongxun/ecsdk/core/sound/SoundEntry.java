// Stand-in for the cloud communications SDK core: a sound of the pool: its id, its loaded data (the file path) and its state.
package com.yuntongxun.ecsdk.core.sound;

final class SoundEntry {

    enum SoundState {
        LOADING, LOADED, FAILED
    }

    final int id;
    volatile String data;
    volatile SoundState state = SoundState.LOADING;

    SoundEntry(int id) {
        this.id = id;
    }
}
