package app.parser.base

import app.accessibility.AnalysisResultData
import app.accessibility.TransactionRecord

/**
 * One link of the parser chain: a parser that cannot read the window hands it to the next one.
 */
abstract class BaseParser {
    private var next: BaseParser? = null

    fun nextParser(): BaseParser? = next

    /** Links [parser] after this one and returns it, so a chain reads a.then(b).then(c). */
    fun then(parser: BaseParser): BaseParser {
        next = parser
        return parser
    }

    abstract fun parse(node: AnalysisResultData, onResult: ((TransactionRecord) -> Unit)?)
}
