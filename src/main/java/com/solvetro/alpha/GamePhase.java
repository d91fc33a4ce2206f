/*
 * Lists the game phases, each with a key, label, weight, level, scale and input mode. Every
 * constant uses its own name as key and label, 0 for weight and scale, and 1 for level. Only
 * UserInput has input mode 1, which PhaseController.setPhase turns into enabled input. fromKey
 * maps a key string back to its constant.
 */
package com.solvetro.alpha;

public enum GamePhase {
    Create("Create", "Create", 0, 1, 0, 0),
    Start("Start", "Start", 0, 1, 0, 0),
    UserInput("UserInput", "UserInput", 0, 1, 0, 1),
    GameAnim("GameAnim", "GameAnim", 0, 1, 0, 0),
    GameHint("GameHint", "GameHint", 0, 1, 0, 0),
    EndTime("EndTime", "EndTime", 0, 1, 0, 0),
    EndFail("EndFail", "EndFail", 0, 1, 0, 0),
    EndClear("EndClear", "EndClear", 0, 1, 0, 0),
    Close("Close", "Close", 0, 1, 0, 0);

    private String key;
    private double weight;
    private int level;
    private double scale;
    private int inputMode;
    private String label;

    GamePhase(String key, String label, double weight, int level, double scale, int inputMode) {
        this.key = key;
        this.label = label;
        this.weight = weight;
        this.level = level;
        this.scale = scale;
        this.inputMode = inputMode;
    }

    /**
     * Scans values() in declaration order and returns null when no key matches; a null argument
     * also gives null, because equals(null) is false.
     */
    public static GamePhase fromKey(String key) {
        for (GamePhase phase : GamePhase.values()) {
            if (phase.key.equals(key)) {
                return phase;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public int getLevel() {
        return level;
    }

    public double getWeight() {
        return weight;
    }

    public double getScale() {
        return scale;
    }

    public int getInputMode() {
        return inputMode;
    }

    public String getLabel() {
        return label;
    }
}
