package adapter

typealias PageAdapter = com.solsavio.evidence.adapter.EvidencePagerAdapter
