package unnamed

/**
 * A preset of the regex tester: its title and its pattern.
 */
data class RegexPreset(val name: String, val regex: String)
