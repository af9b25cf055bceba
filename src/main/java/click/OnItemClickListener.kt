package click

typealias OnItemClickListener = listener.OnItemClickListener
