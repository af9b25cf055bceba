package listener

typealias OnEmptyRefreshListener = empty.OnEmptyRefreshListener
