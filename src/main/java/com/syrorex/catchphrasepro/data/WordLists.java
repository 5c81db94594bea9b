/*
 * Holds every built-in word as constant String arrays. DECKS is built from the eight theme arrays
 * in a fixed order, so a deck position maps to an array by index. WORDS stands apart as the single
 * list used outside the deck screen.
 */
package com.syrorex.catchphrasepro.data;

/**
 * The built-in words. DECKS holds the decks in DeckActivity's order from its position 1 on, and
 * WORDS is the mixed list that the team rounds draw from.
 */
public class WordLists {

    /**
     * Team rounds draw from these twenty words; the team test checks that each word shown is one
     * of them.
     */
    public static final String[] WORDS = {
            "Umbrella", "Birthday", "Volcano", "Ladder", "Pirate", "Snowman", "Rainbow",
            "Bicycle", "Castle", "Dentist", "Pillow", "Thunder", "Camping", "Robot", "Library",
            "Sunglasses", "Circus", "Island", "Fireworks", "Waterfall"};

    public static final String[] ANIMALS = {
            "Elephant", "Goldfish", "Penguin", "Giraffe", "Shark", "Parrot", "Kangaroo", "Owl",
            "Dolphin", "Zebra", "Octopus", "Eagle"};

    public static final String[] OBJECTS = {
            "Scissors", "Lamp", "Backpack", "Clock", "Mirror", "Toothbrush", "Key", "Candle",
            "Wallet", "Hammer", "Guitar", "Blanket"};

    public static final String[] ACTIONS = {
            "Jumping", "Sneezing", "Swimming", "Whistling", "Dancing", "Juggling", "Yawning",
            "Climbing", "Clapping", "Skipping", "Painting", "Sleeping"};

    public static final String[] FICTION = {
            "Dragon", "Unicorn", "Wizard", "Mermaid", "Vampire", "Ghost", "Fairy", "Giant",
            "Witch", "Troll", "Superhero", "Time machine"};

    public static final String[] FOOD = {
            "Pancake", "Frying pan", "Spaghetti", "Whisk", "Cheese", "Teapot", "Sandwich",
            "Rolling pin", "Popcorn", "Toaster", "Banana", "Spatula"};

    public static final String[] MOVIES = {
            "Cartoon", "Sitcom", "Western", "Horror film", "Quiz show", "Soap opera", "Sequel",
            "Documentary", "Musical", "Trailer", "Cliffhanger", "Box office"};

    public static final String[] CELEBRITIES = {
            "Cleopatra", "Mozart", "Shakespeare", "Einstein", "Napoleon", "Picasso", "Beethoven",
            "Columbus", "Galileo", "Houdini", "Darwin", "Van Gogh"};

    public static final String[] SPORTS = {
            "Football", "Tennis", "Basketball", "Golf", "Skiing", "Boxing", "Cricket", "Surfing",
            "Archery", "Hockey", "Rowing", "Volleyball"};

    /**
     * Order matters because PlayActivity1 reads DECKS[pos-1]: position 1 is ANIMALS and position 8
     * is SPORTS, the tile the deck test taps. A deck appended at the end shifts no earlier index.
     */
    public static final String[][] DECKS = {
            ANIMALS, OBJECTS, ACTIONS, FICTION, FOOD, MOVIES, CELEBRITIES, SPORTS};

}
