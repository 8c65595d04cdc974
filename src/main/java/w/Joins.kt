package w

typealias u_2 = app.data.AuthRepository
